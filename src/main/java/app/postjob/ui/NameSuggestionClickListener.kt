/*
 * Logs analytics when a suggestion is picked from a contact name dropdown. Kind 0 sends the
 * company suggestion event and also sets isPremiumUser on the fragment; any other kind sends the
 * client suggestion event.
 */
package app.postjob.ui

import android.view.View
import android.widget.AdapterView
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment

class NameSuggestionClickListener(
    private val fragment: ContactDetailsFragment,
    private val kind: Int,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                fragment.isPremiumUser = true
                fragment.trackFragmentEvent(
                    AnalyticsEvent.CONTACT_DETAILS_COMPANY_NAME_SUGGESTION_SELECTED,
                    hashMapOf("company_name" to fragment.binding.categoryField.text.toString()),
                )
            }
            else -> {
                fragment.trackFragmentEvent(
                    AnalyticsEvent.CONTACT_DETAILS_CLIENT_NAME_SUGGESTION_SELECTED,
                    hashMapOf("company_name" to fragment.binding.categoryField.text.toString()),
                )
            }
        }
    }
}
