/*
 * Logs an analytics event when one of the client details text fields loses focus with non-empty
 * text. The select value picks the field once at construction, and the listener reads the text and
 * job data from the fragment at the moment focus leaves.
 */
package app.postjob.ui

import android.view.View
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment

class ClientDetailsFocusListener(clientDetailsFragment: ClientDetailsFragment, select: Int) :
    View.OnFocusChangeListener {
    val clientDetailsFragment = clientDetailsFragment
    val select = select

    /**
     * Gaining focus does nothing. Blank or null text returns early, so clearing a field is not
     * logged. If jobPost is null, "job_edit" and "job_id" are logged as the string "null".
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (select) {
            // Only select 0 watches the client name field. Any other value falls through to the
            // interview address branch.
            0 -> {
                if (!hasFocus) {
                    val text = clientDetailsFragment.binding.etClientName.text
                    if (text == null || text.length == 0) {
                        return
                    }
                    CommonUtils.trackFragmentEvent(clientDetailsFragment,
                        AnalyticsEvent.CLIENT_DETAILS_CLIENT_NAME_ENTERED,
                        mapOf("job_edit" to "${clientDetailsFragment.jobPost?.hasJobId()}",
                            "job_id" to "${clientDetailsFragment.jobPost?.jobId}",
                            "client_name" to clientDetailsFragment.binding.etClientName.text.toString(),
                            "is_first_job" to "${clientDetailsFragment.isFirstJob}"))

                }
            }
            else -> {
                if (!hasFocus){
                    val text = clientDetailsFragment.binding.etInterviewAddress.text
                    if (text == null || text.length == 0) {
                        return
                    }
                    CommonUtils.trackFragmentEvent(clientDetailsFragment,
                        AnalyticsEvent.CLIENT_DETAILS_INTERVIEW_ADDRESS,
                        mapOf("job_edit" to "${clientDetailsFragment.jobPost?.hasJobId()}",
                            "job_id" to "${clientDetailsFragment.jobPost?.jobId}",
                            "job_interview_address" to "${clientDetailsFragment.binding.etInterviewAddress.text}",
                            "is_first_job" to "${clientDetailsFragment.isFirstJob}"))
                }
            }
        }
    }
}
