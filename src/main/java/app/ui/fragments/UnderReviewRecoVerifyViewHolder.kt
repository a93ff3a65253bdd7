package app.ui.fragments

import android.view.View
import app.solrobex.SolroBexCallback
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.databinding.ItemRecoVerifyBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder

/**
 * The row asking a recruiter whose job is under review to verify first (account, company
 * document or email, by [user]'s state); its chip hands the click to [listener].
 */
class UnderReviewRecoVerifyViewHolder(
    val user: User?,
    val listener: SolroBexCallback?,
    itemView: View
) : RecyclerViewHolder(itemView) {

    val binding = ItemRecoVerifyBinding.bind(itemView)

    fun onBankDetClickListener() {
        listener?.invoke(user)
    }
}
