/*
 * Handles results a bottom sheet delivers to a dashboard fragment, with an index choosing how each
 * result is read. Index 0 turns a chosen JobPost into a Job and starts an upgrade. Index 1 shows a
 * message built from a string. Any other index reads the value as an API result and either opens a
 * repost's details or shows an error. Every branch first dismisses the sheet if the weak reference
 * still holds it.
 */
package app.dashboard

import app.ui.credits.getErrorMessage
import app.credits.sheets.HiltBottomSheetFragment
import Bb.ApiResult
import app.state.StringResources
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import java.lang.ref.WeakReference

class JobResultCallback(
    val dialogRef: WeakReference<HiltBottomSheetFragment>,
    val fragment: DashboardFragment,
    val actionIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (actionIndex) {
            0 -> {
                val selectedPlan = result as JobPost?
                dialogRef.get()?.dismiss()
                if (selectedPlan != null) {
                    // A missing job id becomes 0 and a missing category stays null. Only the id,
                    // title, plan and category are copied into the Job.
                    val job = Job(
                        jobId = selectedPlan.jobId?.toLong() ?: 0L,
                        jobTitle = selectedPlan.jobTitle,
                        jobPlan = selectedPlan.jobPlan,
                        categoryId = selectedPlan.categoryId?.toLong(),
                    )
                    fragment.upgradeJob(job)
                }
            }
            1 -> {
                val plId = result as String?
                dialogRef.get()?.dismiss()
                // Kotlin's toString on a null String yields the text "null", so a message is shown
                // even for a null result.
                StringResources.showMessage(fragment.parentFragmentManager, plId.toString())
            }
            else -> {
                // Unlike JobPostResultHandler, this dismisses before checking the result type, so
                // a Loading value also closes the sheet.
                dialogRef.get()?.dismiss()
                when (result) {
                    is ApiResult.Success<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = result.data as Pair<JobPost?, JobPostField?>?
                        val jobPost = data?.first
                        // The repost flag is set before the post is shown, so the details screen
                        // sees it. A null post is passed on without the flag.
                        jobPost?.fromRepostLink = true
                        val scheduleDetails = data?.second
                        (fragment.activity as DashboardActivity).showJobDetails(jobPost, scheduleDetails, false)
                    }
                    is ApiResult.ErrorResult -> {
                        // The error goes to the activity's fragment manager, whereas index 1 uses
                        // the fragment's parent manager.
                        val activity = fragment.activity as DashboardActivity
                        StringResources.showError(
                            activity.supportFragmentManager,
                            getErrorMessage(result.exception),
                            4L,
                        )
                    }
                    is ApiResult.Loading -> {
                    }
                }
            }
        }
    }
}
