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
            val view = inflater.inflate(R.layout.company_details, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompanyDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): CompanyDetailsBinding =
            CompanyDetailsBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.tv_title),
                view.findViewById(R.id.cross),
                view.findViewById(R.id.iv_company_logo),
                view.findViewById(R.id.logo_overlay),
                view.findViewById(R.id.tv_size_label),
                view.findViewById(R.id.et_company_size),
                view.findViewById(R.id.tv_about_label),
                view.findViewById(R.id.et_about_company),
                view.findViewById(R.id.tv_website_label),
                view.findViewById(R.id.et_company_website),
                view.findViewById(R.id.tv_email_label),
                view.findViewById(R.id.et_company_email),
                view.findViewById(R.id.tv_address_label),
                view.findViewById(R.id.et_company_address),
                view.findViewById(R.id.tv_city),
                view.findViewById(R.id.chip_city),
                view.findViewById(R.id.et_locality),
                view.findViewById(R.id.chip_locality),
                view.findViewById(R.id.tv_perks_label),
                view.findViewById(R.id.close_chip),
                view.findViewById(R.id.cancel_chip),
                view.findViewById(R.id.update_chip),
            )
    }
}
