/*
 * Click callback for JobPostingDialog whose action depends on index. Index 0 runs the dismiss
 * action, clears the job_posting_bs preference and dismisses. Index 1 logs a refer click when
 * tracking is on, then calls onReferClick. Index 2 calls onDone and dismisses. Any other index
 * always logs an event and then does the same as 0.
 */
package app.banner

import app.user.prefs.AppPrefs
import app.user.prefs.AnalyticsEvent
import app.ui.credits.CommonUtils

class DialogActionHandler(
    private val index: Int,
    private val owner: JobPostingDialog
) : () -> Unit {
    override fun invoke() {
        // A null job id is logged as an empty string.
        val jobId = owner.jobIdText.orEmpty()
        when (index) {
            0 -> {
                owner.onDismissAction()
                AppPrefs.preferences.edit().putBoolean("job_posting_bs", false).apply()
                owner.dismiss()
            }
            1 -> {
                // Only the refer click checks trackEvents. The else branch below logs its event no
                // matter what.
                if (owner.trackEvents) {
                    CommonUtils.trackEvent(
                        owner,
                        AnalyticsEvent.REFER_JOB_HAI_CLICK,
                        mapOf("job_id" to jobId)
                    )
                }
                owner.onReferClick()
            }
            2 -> {
                owner.onDone()
                owner.dismiss()
            }
            else -> {
                CommonUtils.trackEvent(
                    owner,
                    AnalyticsEvent.A7,
                    mapOf("job_id" to jobId)
                )
                owner.onDismissAction()
                AppPrefs.preferences.edit().putBoolean("job_posting_bs", false).apply()
                owner.dismiss()
            }
        }
    }
}
