package app.profile.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R

/**
 * View binding of personal_details.xml (PersonalDetailsFragment2), written in the generated form.
 */
class PersonalDetailsBinding(
    val root: LinearLayout,
    val ivProfile: ImageView,
    val edit: TextView,
    val etUserName: EditText,
    val tvErrorName: TextView,
    val etEmailId: EditText,
    val tvEmailError: TextView,
    val etRecruiterTitle: EditText,
    val etPhoneNo: EditText,
    val tvPhoneNo: TextView,
    val tvMobileChange: TextView,
    val updateChip: Chip,
) {
    /** fullNameInput is the same view as etUserName: the code names it both ways. */
    val fullNameInput get() = etUserName

    /** emailInput is the same view as etEmailId: the code names it both ways. */
    val emailInput get() = etEmailId

    /** designationInput is the same view as etRecruiterTitle: the code names it both ways. */
    val designationInput get() = etRecruiterTitle

    /** phoneInput is the same view as etPhoneNo: the code names it both ways. */
    val phoneInput get() = etPhoneNo

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PersonalDetailsBinding {
            val view = inflater.inflate(R.layout.personal_details, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): PersonalDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): PersonalDetailsBinding =
            PersonalDetailsBinding(
                view as LinearLayout,
                view.findViewById<View>(R.id.iv_profile) as ImageView,
                view.findViewById<View>(R.id.edit) as TextView,
                view.findViewById<View>(R.id.et_user_name) as EditText,
                view.findViewById<View>(R.id.tv_error_name) as TextView,
                view.findViewById<View>(R.id.et_email_id) as EditText,
                view.findViewById<View>(R.id.tv_email_error) as TextView,
                view.findViewById<View>(R.id.et_recruiter_title) as EditText,
                view.findViewById<View>(R.id.et_phone_no) as EditText,
                view.findViewById<View>(R.id.tv_phone_no) as TextView,
                view.findViewById<View>(R.id.tv_mobile_change) as TextView,
                view.findViewById<View>(R.id.update_chip) as Chip,
            )
    }
}
