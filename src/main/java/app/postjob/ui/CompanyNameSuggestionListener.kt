/*
 * Records an analytics event when an entry is picked from a company-name suggestion list. The
 * event's property is read from the host fragment's companyName field at the moment of the click.
 * Branch 1 and the fallback branch also set a flag on the host before tracking, and both send the
 * same event.
 */
package app.postjob.ui

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import app.profile.CompanyNameAndLogoFragment
import app.profile.PersonalDetailsFragment
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent

/**
 * kind picks the host fragment: 0 ClientDetailsFragment, 1 CompanyNameAndLogoFragment, otherwise
 * PersonalDetailsFragment. A mismatched fragment throws ClassCastException on the first click.
 */
class CompanyNameSuggestionListener(
    val fragment: Fragment,
    val kind: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, ps: Int, id: Long) {
        when (kind) {
            0 -> {
                val event = AnalyticsEvent.CLIENT_NAME_SUGGESTION_SELECTED
                // The clicked row's position, id and parent are ignored; the value is whatever
                // companyName shows when the click is handled.
                val properties = mapOf("company_name" to (fragment as ClientDetailsFragment).binding.companyName.text.toString())
                CommonUtils.trackFragmentEvent(fragment, event, properties)
            }
            1 -> {
                (fragment as CompanyNameAndLogoFragment).hasUnsavedChanges = true
                val event2 = AnalyticsEvent.PERSONAL_DETAILS_COMPANY_NAME_SUGGESTION_SELECTED
                // fragment is smart-cast by the cast on the line above, since it is a val of this
                // final class.
                val properties2 = mapOf("company_name" to fragment.binding.companyName.text.toString())
                CommonUtils.trackFragmentEvent(fragment, event2, properties2)
            }
            else -> {
                (fragment as PersonalDetailsFragment).emailChanged = true
                val event3 = AnalyticsEvent.PERSONAL_DETAILS_COMPANY_NAME_SUGGESTION_SELECTED
                val properties3 = mapOf("company_name" to fragment.binding.companyName.text.toString())
                CommonUtils.trackFragmentEvent(fragment, event3, properties3)
            }
        }
    }
}
