/*
 * Wraps the inflated company-name-and-logo layout so callers reach its name field, e-mail and
 * website inputs, error texts and update chip as typed properties. Each inflate overload inflates
 * the layout and hands the root to bind, which looks each view up by id once and passes them all
 * to the constructor. The properties then stay fixed for the binding's life.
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
 * View binding of company_logo.xml (CompanyNameAndLogoFragment), written in the generated form.
 */
class CompanyLogoBinding(
    val root: LinearLayout,
    val tvName: TextView,
    val tvSubtitle: TextView,
    val ivCompanyLogo: ImageView,
    val etCompanyName: AutoCompleteTextView,
    val cross: ImageView,
    val tvLabel4: TextView,
    val etEmail: EditText,
    val tvEmailError: TextView,
    val tvLabel5: TextView,
    val etWebsite: EditText,
    val tvWebError: TextView,
    val tvMsg: TextView,
    val updateChip: Chip,
) {
    /** etCompanyNameDropdown is the same view as etCompanyName: the code names it both ways. */
    val etCompanyNameDropdown get() = etCompanyName

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CompanyLogoBinding {
            // Inflating with attachToRoot false still gives the root the parent's layout params,
            // and makes inflate return the layout root itself rather than the parent, which is the
            // view bind needs.
            val view = inflater.inflate(R.layout.company_logo, parent, false)
            // With a null parent the safe call skips attaching, so attachToParent true with no
            // parent just yields an unattached view.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompanyLogoBinding = inflate(inflater, null, false)

        /**
         * The root must be a LinearLayout and every id must resolve to a view of the cast type. A
         * missing view or a different class makes a cast fail, so bind throws instead of returning
         * a partial binding.
         */
        @JvmStatic
        fun bind(view: View): CompanyLogoBinding =
            CompanyLogoBinding(
                view as LinearLayout,
                view.findViewById<View>(R.id.tv_name) as TextView,
                view.findViewById<View>(R.id.tv_subtitle) as TextView,
                view.findViewById<View>(R.id.iv_company_logo) as ImageView,
                view.findViewById<View>(R.id.et_company_name) as AutoCompleteTextView,
                view.findViewById<View>(R.id.cross) as ImageView,
                view.findViewById<View>(R.id.tv_label4) as TextView,
                view.findViewById<View>(R.id.et_email) as EditText,
                view.findViewById<View>(R.id.tv_email_error) as TextView,
                view.findViewById<View>(R.id.tv_label5) as TextView,
                view.findViewById<View>(R.id.et_website) as EditText,
                view.findViewById<View>(R.id.tv_web_error) as TextView,
                view.findViewById<View>(R.id.tv_msg) as TextView,
                view.findViewById<View>(R.id.update_chip) as Chip,
            )
    }
}
