/*
 * Routes each callback of the duplicate job posting dialog into that dialog's state. The fixed
 * action code decides which callback one instance serves, and every instance writes to the same
 * dialog.
 */
package app.banner

import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent

// Callbacks of the duplicate job dialog: action 0 handles the chosen option,
// 1 stores the field to highlight, any other value stores the reason.
class DuplicateSubmitHandler(
    private val dialog: DuplicateJobPostingDialog,
    private val action: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val choice = value as SubmitChoice
                when (choice) {
                    // YES hands the dialog's current highlightField to the dashboard view model
                    // before onOptionSelected runs. A field stored earlier through action 1 is
                    // therefore the one applied.
                    SubmitChoice.YES -> dialog.dashboardVM.setHighlightJobPostField(dialog.highlightField)
                    SubmitChoice.NO -> Unit
                }
                dialog.onOptionSelected(choice)
                // Tracked for both choices, with the job id as a string and the enum name as the
                // selected option.
                dialog.trackFragmentEvent(
                    AnalyticsEvent.JR_DUPLICATE_JOB_SUBMIT,
                    mapOf(
                        "job_id" to dialog.jobId.toString(),
                        "option_selected" to choice.name,
                    )
                )
            }
            1 -> dialog.highlightField = value as Int?
            else -> {
                val reason = value as String
                dialog.reason = reason
            }
        }
    }
}
