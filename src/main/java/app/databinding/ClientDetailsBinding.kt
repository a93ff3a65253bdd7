/*
 * Holds typed references to the views of the client_details layout, so a fragment can reach them
 * without repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up
 * each child by id and casts it to its widget type. The single-argument inflate produces a layout
 * with no parent.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R

/**
 * View binding of client_details.xml (PersonalDetailsFragment), written in the generated form.
 */
class ClientDetailsBinding(
    val root: LinearLayout,
    val cross: ImageView,
    val tvCompanyInfo: TextView,
    val etUserName: EditText,
    val tvErrorName: TextView,
    val etEmailId: EditText,
    val tvEmailError: TextView,
    val etCompanyName: AutoCompleteTextView,
    val etRecruiterTitle: EditText,
    val etPhoneNo: EditText,
    val tvPhoneNo: TextView,
    val tvMobileChange: TextView,
    val tvMsg: TextView,
    val cancelChip: Chip,
    val updateChip: Chip,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ClientDetailsBinding {
            // Inflates with attachToParent false and adds the view afterwards. That way bind
            // always receives the layout's own root, not the parent that attaching inflation would
            // return.
            val view = inflater.inflate(R.layout.client_details, parent, false)
            // With a null parent, a true attachToParent has no effect and the view stays detached.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): ClientDetailsBinding = inflate(inflater, null, false)

        /**
         * The root must be a LinearLayout. A missing id makes findViewById return null, and the
         * cast then throws instead of building a binding with a null view.
         */
        @JvmStatic
        fun bind(view: View): ClientDetailsBinding =
            ClientDetailsBinding(
                view as LinearLayout,
                view.findViewById<View>(R.id.cross) as ImageView,
                view.findViewById<View>(R.id.tv_company_info) as TextView,
                view.findViewById<View>(R.id.et_user_name) as EditText,
                view.findViewById<View>(R.id.tv_error_name) as TextView,
                view.findViewById<View>(R.id.et_email_id) as EditText,
                view.findViewById<View>(R.id.tv_email_error) as TextView,
                view.findViewById<View>(R.id.et_company_name) as AutoCompleteTextView,
                view.findViewById<View>(R.id.et_recruiter_title) as EditText,
                view.findViewById<View>(R.id.et_phone_no) as EditText,
                view.findViewById<View>(R.id.tv_phone_no) as TextView,
                view.findViewById<View>(R.id.tv_mobile_change) as TextView,
                view.findViewById<View>(R.id.tv_msg) as TextView,
                view.findViewById<View>(R.id.cancel_chip) as Chip,
                view.findViewById<View>(R.id.update_chip) as Chip,
            )
    }
}
