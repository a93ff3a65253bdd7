/*
 * Reacts to the results of job actions started from the active-jobs list, with kind picking the
 * branch. The weakly held bottom sheet is dismissed once a response arrives. Kind 0 takes a
 * DorraDex response and, if the job has a category, observes that local category and passes it to
 * RecruiterCallback together with a CloseJobCallback. Kind 1 starts observing the job's SKU
 * metadata and feeds it to DashboardJobCallback's upgrade branch. Any other kind treats the result
 * as a finished upgrade: it logs analytics, refreshes credits, shows a success sheet and reloads
 * the dashboard.
 */
package app.dashboard

import android.os.Bundle
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.common.UiUtils
import app.credits.sheets.HiltBottomSheetFragment
import app.credits.sheets.MessageBottomSheet
import app.brinodor.RecruiterCallback
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.user.prefs.AppPrefs
import app.user.prefs.AnalyticsEvent
import app.util.MapUtils
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import java.lang.ref.WeakReference

internal class DashboardResultCallback(
    private val kind: Int,
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: ActiveJobsFragment,
    private val job: Job,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
            // The cast needs a non-null ApiResult, and any other value throws.
            val result = p0 as ApiResult<*>
            // The weak reference returns null if the sheet is already gone, and then the dismiss
            // is skipped instead of failing.
            dialogRef.get()?.dismiss()
            if (result is ErrorResult) {
                showContextSnackbar(fragment.requireContext(), CommonUtils.getErrorMessage(result.error))
            } else if (result is Success) {
                val categoryId = job.categoryId
                if (categoryId != null) {
                    // A null DorraDex ends handling without any message.
                    val dorraDex = result.data as DorraDex?
                    if (dorraDex != null) {
                        val closeJobCallback: CloseJobCallback = CloseJobCallback(0, fragment, dorraDex)
                        UiUtils.observeLiveData(
                            fragment,
                            fragment.jobPostVM.localCategory(categoryId.toInt()),
                            RecruiterCallback(fragment, dorraDex, closeJobCallback, 1)
                        )
                    }
                } else {
                    dialogRef.get()?.dismiss()
                }
            }
        }
        1 -> {
            dialogRef.get()?.dismiss()
            UiUtils.observeLiveData(
                fragment,
                fragment.metadataViewModel.observeJobMetadata(job.jobId.toString()),
                DashboardJobCallback(1, fragment, job)
            )
        }
        else -> {
            val result = p0 as ApiResult<*>
            dialogRef.get()?.dismiss()
            if (result is ErrorResult) {
                fragment.context?.let { showContextSnackbar(it, CommonUtils.getErrorMessage(result.error)) }
            } else if (result is Success) {
                // Preference lookups fall back to their defaults when keys are absent. Ids and
                // numbers are turned into strings, so a null job field becomes the text null.
                val mapOf: Map<String, String> = MapUtils.mapOf(
                    Pair("recruiter_id", AppPrefs.preferences.getString("user_id", "").toString()),
                    Pair("recruiter_name", AppPrefs.preferences.getString("name", "").toString()),
                    Pair("is_consultant", AppPrefs.preferences.getBoolean("is_consultant", false).toString()),
                    Pair("job_category_id", job.categoryId.toString()),
                    Pair("job_locality", job.jobLocalityId.toString()),
                    Pair("job_city", job.jobCityId.toString()),
                    Pair("job_id", job.jobId.toString()),
                    Pair("job_salary", job.salary.toString()),
                    Pair("source", "DASHBOARD"),
                    Pair("job_no_of_opening", job.noOfOpenings.toString()),
                    Pair("job_posted_on", job.postedOn.toString()),
                    Pair("date_to_premium", "")
                )
                CommonUtils.trackFragmentEvent(
                    fragment,
                    AnalyticsEvent.UPGRADED_TO_PREMIUM,
                    mapOf
                )
                // Fetches the profile credit balance again after a successful upgrade.
                fragment.profileVM.getProfileCredit()
                val parentFragmentManager = fragment.parentFragmentManager
                // The message text comes from a raw string resource id.
                val message = fragment.getString(2132018425)
                val messageBottomSheet = MessageBottomSheet()
                val bundle = Bundle()
                bundle.putString("message", message)
                messageBottomSheet.arguments = bundle
                // The message is passed in the fragment arguments under the key message, which
                // Android keeps if the sheet is recreated.
                messageBottomSheet.show(parentFragmentManager, "SuccessBottomSheet")
                // Refreshes the dashboard view model's data after the upgrade.
                fragment.getDashboardViewModel().refresh()
            }
        }
    }
    }
}
