/*
 * Handles the result of fetching a job post for a dashboard fragment. Success and error both first
 * dismiss the progress sheet, which is held through a weak reference. On success it tracks a fetch
 * event and shows the post and its schedule fields in the dashboard activity. On error it shows a
 * snackbar with the derived message. Loading and any other value do nothing.
 */
package app.dashboard

import lornetia.ui.BoostComposables.dashboardActivityOf
import app.ui.credits.getErrorMessage
import app.ui.credits.trackFragmentEvent
import app.credits.sheets.HiltBottomSheetFragment
import Bb.ApiResult
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class JobPostResultHandler(
    val dialogRef: Ref.ObjectRef<WeakReference<HiltBottomSheetFragment>>,
    val fragment: DashboardFragment,
    val jobId: Long,
    val showDetails: Boolean,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (it) {
            is ApiResult.Success<*> -> {
                // The sheet is held weakly inside an ObjectRef, so a sheet that has already been
                // collected is simply not dismissed.
                dialogRef.element.get()?.dismiss()
                fragment.trackFragmentEvent(
                    AnalyticsEvent.JOB_POST_FETCHED,
                    mapOf(
                        "job_id" to jobId.toString(),
                    ),
                )
                @Suppress("UNCHECKED_CAST")
                val data = it.data as Pair<JobPost?, JobPostField?>?
                val jobPost = data?.first
                val scheduleDetails = data?.second
                fragment.dashboardActivityOf()?.showJobDetails(jobPost, scheduleDetails, showDetails)
            }
            is ApiResult.ErrorResult -> {
                dialogRef.element.get()?.dismiss()
                fragment.requireContext().showContextSnackbar(
                    getErrorMessage(it.exception)
                )
            }
            is ApiResult.Loading -> {
            }
        }
    }
}
