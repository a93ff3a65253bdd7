/*
 * Receives the ApiResult of a job-post fetch as Any and casts it, unchecked, to a result holding a
 * nullable JobPost and JobPostField pair. On success or error it first dismisses the progress
 * dialog held weakly in dialogRef. On success it then tracks OPEN_JOB_POST and opens the post in
 * the activity; on error it shows a toast with the error message. Loading leaves the dialog
 * showing.
 */
package app.dashboard3

import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.ui.DashboardActivity
import app.ui.credits.getErrorMessage
import app.ui.credits.trackActivityEvent
import app.user.prefs.AnalyticsEvent
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.ui.text.showActivityToast
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference

// Handles the result of fetching a job post: closes the pending dialog, then opens the post or shows the error.
class JobPostResultHandler(
    private val dialogRef: Ref.ObjectRef<WeakReference<ProgressDialogFragment>>,
    private val activity: DashboardActivity,
    private val jobId: Long,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val outcome = result as ApiResult<Pair<JobPost?, JobPostField?>>

        val success = outcome is Success
        if (success) {
            // The dialog is held only weakly, so if it has already been collected, nothing is
            // dismissed.
            dialogRef.element.get()?.dismiss()

            activity.trackActivityEvent(
                AnalyticsEvent.OPEN_JOB_POST,
                mapOf("job_id" to jobId.toString()),
            )

            // If data is null, openJobPost receives two nulls.
            val jobPostPair = (outcome as Success).data
            activity.openJobPost(
                jobPostPair?.first,
                jobPostPair?.second,
            )
        } else if (outcome is ErrorResult) {
            dialogRef.element.get()?.dismiss()

            showActivityToast(
                activity,
                getErrorMessage(outcome.exception),
            )
        } else if (outcome is Loading) {
            // no-op
        }
    }
}
