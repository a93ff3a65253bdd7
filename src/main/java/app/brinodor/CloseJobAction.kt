/*
 * Runs the certificate sheet's close-job button. Type 0 logs the job id, shows a progress sheet
 * and observes the closeJob result with ShareResultHandler type 1. Any other type runs
 * onConfirmAction and then dismisses the fragment.
 */
package app.brinodor

import app.credits.sheets.HiltBottomSheetFragment
import app.common.UiUtils
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import java.lang.ref.WeakReference

internal class CloseJobAction(
    private val fragment: BrinoDorCertificateFragment,
    private val actionType: Int
) : () -> Unit {
    
    // actionType 0 closes the job, any other value confirms and dismisses
    override fun invoke() {
        when (actionType) {
            0 -> {
                // job may be null; in that case the event logs "null" and closeJob receives a null
                // id.
                val job = fragment.uiState.value.job
                fragment.trackFragmentEvent(
                    AnalyticsEvent.JOB_CLOSE_CERTI,
                    mapOf("job_id" to job?.jobId.toString())
                )
                val progressDialog = HiltBottomSheetFragment()
                fragment.parentFragmentManager?.let { fragmentManager ->
                    progressDialog.show(fragmentManager, "ProgressDialogFragment")
                }
                // On success the handler clears loading and the close-job UI, then runs
                // onDismissAction; on any value it dismisses the progress sheet.
                UiUtils.observeOnce(
                    owner = fragment,
                    source = fragment.jobPostVM.closeJob(
                        jobId = job?.jobId?.toInt(),
                        reasonId = 1,
                        sub_reason_ids = hashSetOf(1),
                        reasons = "Closed From Hired Tab"
                    ),
                    observer = ShareResultHandler(WeakReference(progressDialog), fragment, 1)
                )
            }

            else -> {
                // The confirm callback runs before dismiss is requested.
                fragment.onConfirmAction.invoke()
                fragment.dismiss()
            }
        }
    }
}
