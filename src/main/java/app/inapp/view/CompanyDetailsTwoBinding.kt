/*
 * Turns the company_details_two layout into an object whose properties are its views, so callers
 * reach each view without searching the tree again. Both inflate overloads end in bind, which does
 * one lookup and one cast per id. A layout that lacks an id, or gives it a different view type,
 * fails there at bind time rather than at first use.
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
 * View binding of company_details_two.xml (the second company-details sheet, BasicDetailsFragment),
 * written in the generated form. countText takes the city, footerText the locality, container the
 * about text and statusText the company size.
 */
class CompanyDetailsTwoBinding(
    val root: ConstraintLayout,
    val titleText: TextView,
    val cross: ImageView,
    val subtitleText: TextView,
    val container: EditText,
    val statusText: EditText,
    val salaryText: TextView,
    val etCompanyAddress: EditText,
    val locationText: TextView,
    val countText: AutoCompleteTextView,
    val footerText: AutoCompleteTextView,
    val updateChip: Chip,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CompanyDetailsTwoBinding {
            // Always inflates with attachToParent false, so the parent only supplies layout
            // parameters and the returned view is the layout root; any attaching happens on the
            // next line.
            val view = inflater.inflate(R.layout.company_details_two, parent, false)
            // With attachToParent true but a null parent, the view is left unattached and no error
            // is raised.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompanyDetailsTwoBinding = inflate(inflater, null, false)

        /**
         * The root must itself be a ConstraintLayout. A missing id gives null from findViewById,
         * and the cast on that line throws.
         */
        @JvmStatic
        fun bind(view: View): CompanyDetailsTwoBinding =
            CompanyDetailsTwoBinding(
                view as ConstraintLayout,
                view.findViewById<View>(R.id.title_text) as TextView,
                view.findViewById<View>(R.id.cross) as ImageView,
                view.findViewById<View>(R.id.subtitle_text) as TextView,
                view.findViewById<View>(R.id.container) as EditText,
                view.findViewById<View>(R.id.status_text) as EditText,
                view.findViewById<View>(R.id.salary_text) as TextView,
                view.findViewById<View>(R.id.et_company_address) as EditText,
                view.findViewById<View>(R.id.location_text) as TextView,
                view.findViewById<View>(R.id.count_text) as AutoCompleteTextView,
                view.findViewById<View>(R.id.footer_text) as AutoCompleteTextView,
                view.findViewById<View>(R.id.update_chip) as Chip,
            )
    }
}
