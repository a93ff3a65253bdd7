/*
 * Binds the company_details layout. inflate builds the view tree and hands its root to bind, which
 * looks up 22 child views by id. bind casts each one to its expected type and passes them with the
 * root to the constructor, whose properties keep them. A view missing from the layout fails at its
 * cast, not with a message naming the missing id.
 */
package app.inapp.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R

/**
 * View binding of company_details.xml (CompanyDetailsFragment), written in the generated form.
 */
class CompanyDetailsBinding(
    val root: ConstraintLayout,
    val tvTitle: TextView,
    val cross: ImageView,
    val ivCompanyLogo: ImageView,
    val logoOverlay: View,
    val tvSizeLabel: TextView,
    val etCompanySize: EditText,
    val tvAboutLabel: TextView,
    val etAboutCompany: EditText,
    val tvWebsiteLabel: TextView,
    val etCompanyWebsite: EditText,
    val tvEmailLabel: TextView,
    val etCompanyEmail: EditText,
    val tvAddressLabel: TextView,
    val etCompanyAddress: EditText,
    val tvCity: TextView,
    val chipCity: Chip,
    val etLocality: AutoCompleteTextView,
    val chipLocality: Chip,
    val tvPerksLabel: TextView,
    val closeChip: Chip,
    val cancelChip: Chip,
    val updateChip: Chip,
) {
    /** etAbout is the same view as etAboutCompany: the code names it both ways. */
    val etAbout get() = etAboutCompany

    /** etAddress is the same view as etCompanyAddress: the code names it both ways. */
    val etAddress get() = etCompanyAddress

    /** etCompanyUrl is the same view as etCompanyWebsite: the code names it both ways. */
    val etCompanyUrl get() = etCompanyWebsite

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CompanyDetailsBinding {
            // With attachToRoot false, the returned view is the layout root itself. The parent
            // only supplies its LayoutParams.
            val view = inflater.inflate(R.layout.company_details, parent, false)
            // The safe call means that attachToParent true with a null parent skips attaching
            // without throwing. The returned binding is then not attached to anything.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Passes no parent, so the root gets no LayoutParams from a parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompanyDetailsBinding = inflate(inflater, null, false)

        /**
         * The view passed in must itself be a ConstraintLayout. findViewById checks the view and
         * all its descendants. A view of the wrong class throws ClassCastException, and a missing
         * id makes the non-null cast of null throw.
         */
        @JvmStatic
        fun bind(view: View): CompanyDetailsBinding =
            CompanyDetailsBinding(
                view as ConstraintLayout,
                view.findViewById<View>(R.id.tv_title) as TextView,
                view.findViewById<View>(R.id.cross) as ImageView,
                view.findViewById<View>(R.id.iv_company_logo) as ImageView,
                view.findViewById<View>(R.id.logo_overlay) as View,
                view.findViewById<View>(R.id.tv_size_label) as TextView,
                view.findViewById<View>(R.id.et_company_size) as EditText,
                view.findViewById<View>(R.id.tv_about_label) as TextView,
                view.findViewById<View>(R.id.et_about_company) as EditText,
                view.findViewById<View>(R.id.tv_website_label) as TextView,
                view.findViewById<View>(R.id.et_company_website) as EditText,
                view.findViewById<View>(R.id.tv_email_label) as TextView,
                view.findViewById<View>(R.id.et_company_email) as EditText,
                view.findViewById<View>(R.id.tv_address_label) as TextView,
                view.findViewById<View>(R.id.et_company_address) as EditText,
                view.findViewById<View>(R.id.tv_city) as TextView,
                view.findViewById<View>(R.id.chip_city) as Chip,
                view.findViewById<View>(R.id.et_locality) as AutoCompleteTextView,
                view.findViewById<View>(R.id.chip_locality) as Chip,
                view.findViewById<View>(R.id.tv_perks_label) as TextView,
                view.findViewById<View>(R.id.close_chip) as Chip,
                view.findViewById<View>(R.id.cancel_chip) as Chip,
                view.findViewById<View>(R.id.update_chip) as Chip,
            )
    }
}
