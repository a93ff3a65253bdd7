package app.applicant.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.ApplicantAdapter
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.databinding.ItemConnectToFieldSalesBinding

class ChipGroupViewHolder(val owner: ApplicantAdapter, view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Created once from itemView when the holder is built.
     */
    val binding = ItemConnectToFieldSalesBinding.bind(itemView)

    /** The list adapter that made this row. */
    val adapter: ApplicantAdapter
        get() = owner

    /** Asks for a call back from the field sales team about the applicant's job. */
    fun requestCallBack(applicant: Applicant) {
        owner.onRequestCallBack(applicant)
    }
}
