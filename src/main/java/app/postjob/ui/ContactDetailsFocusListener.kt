/*
 * Sends an analytics event when one of three ContactDetailsFragment text fields loses focus while
 * it holds text, and fieldType picks both the field and the event. Each branch builds the same
 * page, screen, edit and first-job parameters from the fragment and adds the field's text under
 * its own key. Gaining focus, or leaving an empty or null field, sends nothing.
 */
package app.postjob.ui

import android.view.View
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.ui.text.getFragmentStepName
import app.ui.text.getScreenNameForFragment
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment

class ContactDetailsFocusListener(
    private val fragment: ContactDetailsFragment,
    private val fieldType: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // fieldType 0 reads maxField and sends CONTACT_DETAILS_CLIENT_INTERVIEW_ADDRESS, 1 reads
        // descriptionField and sends CONTACT_DETAILS_INTERVIEW_ADDRESS, and any other value reads
        // cityField and sends CLIENT_DETAILS_CLIENT_NAME_ENTERED.
        when (fieldType) {
            0 -> {
                // The event fires on every loss of focus while the field holds text, so leaving an
                // unchanged field a second time sends it again.
                if (!hasFocus && !fragment.binding.maxField.text.isNullOrEmpty()) {
                    // When jobPost is null, the safe calls make job_edit and job_id the string
                    // "null" instead of leaving the keys out.
                    val trackingParams = hashMapOf(
                        kotlin.Pair("page", fragment.getFragmentStepName()),
                        kotlin.Pair("screen_name", fragment.getScreenNameForFragment()),
                        kotlin.Pair("job_edit", fragment.jobPost?.hasJobId().toString()),
                        kotlin.Pair("job_id", fragment.jobPost?.jobId.toString()),
                        kotlin.Pair(
                            "job_interview_address",
                            fragment.binding.maxField.text.toString()
                        ),
                        kotlin.Pair("is_first_job", fragment.isPostJobV2.toString())
                    )
                    // is_first_job carries the fragment's isPostJobV2 flag, not a value read from
                    // jobPost.
                    fragment.trackFragmentEvent(
                        AnalyticsEvent.CONTACT_DETAILS_CLIENT_INTERVIEW_ADDRESS,
                        paramsMap = trackingParams
                    )
                }
            }

            1 -> {
                if (!hasFocus && !fragment.binding.descriptionField.text.isNullOrEmpty()) {
                    val trackingParams = hashMapOf(
                        kotlin.Pair("page", fragment.getFragmentStepName()),
                        kotlin.Pair("screen_name", fragment.getScreenNameForFragment()),
                        kotlin.Pair("job_edit", fragment.jobPost?.hasJobId().toString()),
                        kotlin.Pair("job_id", fragment.jobPost?.jobId.toString()),
                        kotlin.Pair(
                            "job_interview_address",
                            fragment.binding.descriptionField.text.toString()
                        ),
                        kotlin.Pair("is_first_job", fragment.isPostJobV2.toString())
                    )

                    fragment.trackFragmentEvent(
                        AnalyticsEvent.CONTACT_DETAILS_INTERVIEW_ADDRESS,
                        paramsMap = trackingParams
                    )
                }
            }

            else -> {
                // This fallback branch sends the text under client_name, not under
                // job_interview_address as the other two branches do.
                if (!hasFocus && !fragment.binding.cityField.text.isNullOrEmpty()) {
                    val trackingParams = hashMapOf(
                        kotlin.Pair("page", fragment.getFragmentStepName()),
                        kotlin.Pair("screen_name", fragment.getScreenNameForFragment()),
                        kotlin.Pair("job_edit", fragment.jobPost?.hasJobId().toString()),
                        kotlin.Pair("job_id", fragment.jobPost?.jobId.toString()),
                        kotlin.Pair("client_name", fragment.binding.cityField.text.toString()),
                        kotlin.Pair("is_first_job", fragment.isPostJobV2.toString())
                    )
                    fragment.trackFragmentEvent(
                        AnalyticsEvent.CLIENT_DETAILS_CLIENT_NAME_ENTERED,
                        paramsMap = trackingParams
                    )
                }
            }
        }
    }
}
