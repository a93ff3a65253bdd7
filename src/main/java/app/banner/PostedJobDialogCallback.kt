package app.banner

import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent

// Callbacks of the duplicate job dialog (StatusContent kind 0): action 0 posts with the reason
// given, 1 stores the chosen option, any other value stores the typed reason.
class PostedJobDialogCallback(
    private val dialog: PostedJobDialog,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // The chosen option (1 salary, 2 experience, 3 openings) is the field the post
                // form highlights; any other option highlights none.
                dialog.viewModel.setHighlightJobPostField(dialog.selectedIndex)
                dialog.onResult(value as String?)
                CommonUtils.trackEvent(
                    dialog,
                    AnalyticsEvent.JR_DUPLICATE_JOB_SUBMIT,
                    mapOf(
                        "job_id" to dialog.jobId.toString(),
                        "option_selected" to dialog.selectedIndex.toString(),
                    )
                )
            }
            1 -> dialog.selectedIndex = value as Int
            else -> dialog.referralCode = value as String
        }
    }
}
