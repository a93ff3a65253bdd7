/*
 * Reports a contact detail field to analytics when that field loses focus while it holds text. One
 * listener is created per field: fieldType picks which binding field is checked and which event
 * and key are sent. The reported value comes from the shared valueRef, not from the field itself.
 * Every event carries the same page, screen, job and first-job entries.
 */
package app.postjob.ui

import android.view.View
import app.ui.credits.trackFragmentEvent
import app.ui.text.getFragmentStepName
import app.ui.text.getScreenNameForFragment
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import kotlin.jvm.internal.Ref

class ContactFieldFocusListener(
    private val fieldType: Int, // 0: name, 1: company, otherwise: address
    private val fragment: ContactDetailsFragment,
    private val valueRef: Ref.ObjectRef<String?>
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The value is read once, when focus changes, so it is whatever the owner last wrote into
        // the ref; it can differ from the field text checked below.
        val currentValue = valueRef.element

        when (fieldType) {
            0 -> {
                // Fires only on focus loss with non-empty minField text; gaining focus or leaving
                // the field empty sends nothing. A null jobPost turns job_edit and job_id into the
                // string "null".
                if (!hasFocus && !fragment.binding.minField.text.isNullOrEmpty()) {
                    fragment.trackFragmentEvent(
                        AnalyticsEvent.CONTACT_DETAILS_FULL_NAME_ENTERED,
                        hashMapOf(
                            "page" to getFragmentStepName(fragment),
                            "screen_name" to getScreenNameForFragment(fragment),
                            "job_edit" to fragment.jobPost?.hasJobId().toString(),
                            "job_id" to fragment.jobPost?.jobId.toString(),
                            "user_name" to currentValue,
                            "is_first_job" to fragment.isPostJobV2.toString()
                        )
                    )
                }
            }
            1 -> {
                // Uses the same rule for the company field, checked against categoryField and sent
                // under company_name.
                if (!hasFocus && !fragment.binding.categoryField.text.isNullOrEmpty()) {
                    fragment.trackFragmentEvent(
                        AnalyticsEvent.CONTACT_DETAILS_COMPANY_NAME_ENTERED,
                        hashMapOf(
                            "page" to getFragmentStepName(fragment),
                            "screen_name" to getScreenNameForFragment(fragment),
                            "job_edit" to fragment.jobPost?.hasJobId().toString(),
                            "job_id" to fragment.jobPost?.jobId.toString(),
                            "company_name" to currentValue,
                            "is_first_job" to fragment.isPostJobV2.toString()
                        )
                    )
                }
            }
            else -> {
                // Any fieldType other than 0 or 1 lands here, checked against titleField and sent
                // as the company address.
                if (!hasFocus && !fragment.binding.titleField.text.isNullOrEmpty()) {
                    fragment.trackFragmentEvent(
                        AnalyticsEvent.CONTACT_DETAILS_COMPANY_ADDRESS,
                        hashMapOf(
                            "page" to getFragmentStepName(fragment),
                            "screen_name" to getScreenNameForFragment(fragment),
                            "job_edit" to fragment.jobPost?.hasJobId().toString(),
                            "job_id" to fragment.jobPost?.jobId.toString(),
                            "company_address" to currentValue,
                            "is_first_job" to fragment.isPostJobV2.toString()
                        )
                    )
                }
            }
        }
    }
}
