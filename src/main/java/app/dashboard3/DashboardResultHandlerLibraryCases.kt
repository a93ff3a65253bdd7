/*
 * Reacts to the result of a dashboard job-upgrade request, branching on action. Both branches
 * first dismiss the progress sheet held through the weak reference, then act only on ErrorResult
 * or Success, so any other result just closes the sheet. Action 0 shows errors in an error sheet
 * and, on success, hands the job's metadata to JobMetadataResultHandler. Every other action shows
 * errors as a message and, on success, notifies listeners, records analytics, reloads credits,
 * shows a success sheet and refreshes the dashboard.
 */
package app.dashboard3

import android.os.Bundle
import androidx.core.os.bundleOf
import app.user.prefs.AnalyticsEvent
import common.AppPreferences
import app.ui.credits.CommonUtils
import Bb.ApiResult
import app.credits.sheets.HiltBottomSheetFragment
import app.sheets.SuccessBottomSheet
import app.state.StringResources
import app.util5.AppUtils
import app.ui.text.CommonUtilsKt
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.DashboardActivity
import java.lang.ref.WeakReference

// Cases of DashboardResultHandler that only library internals reach (the real library does this
// work), or that nothing reaches: kept aside, out of the build. The app builds only kind 1 (the
// dashboard's upgrade tap, app.dashboard.coroutines.ActionHandler).

class DashboardResultHandlerLibraryCases(
    private val fragmentRef: WeakReference<*>,
    private val activity: DashboardActivity,
    private val job: Job,
    private val action: Int
) {
    /**
     * value must be an ApiResult: both branches cast it unchecked, so a null or other value throws
     * before the sheet is dismissed.
     */
    fun invoke(value: Any?) {
        when (this.action) {
            0 -> {
                val result = value as ApiResult<*>
                // The sheet is only weakly held, so once it has been collected get() yields null
                // and the dismiss is skipped.
                val fragment = this.fragmentRef.get() as HiltBottomSheetFragment?
                fragment?.dismiss()
                if (result is ApiResult.ErrorResult) {
                    val fragmentManager = this.activity.supportFragmentManager
                    StringResources.showErrorSheet(fragmentManager, CommonUtils.getErrorMessage(result.error))
                } else if (result is ApiResult.Success) {
                    // Passes the activity, the job's metadata source and a
                    // JobMetadataResultHandler in mode 0 to observeOnce; the handler shows a
                    // snackbar on failure or offers the first PREMIUM_JOB SKU on success.
                    AppUtils.observeOnce(
                        this.activity,
                        this.activity.metadataViewModel.observeJobMetadata(this.job.jobId.toString()),
                        JobMetadataResultHandler(this.activity, this.job, 0)
                    )
                }
            }
            else -> {
                val result = value as ApiResult<*>
                val fragment = this.fragmentRef.get() as HiltBottomSheetFragment?
                fragment?.dismiss()
                if (result is ApiResult.ErrorResult) {
                    CommonUtilsKt.showMessage(this.activity, CommonUtils.getErrorMessage(result.error))
                } else if (result is ApiResult.Success) {
                    val supportFragmentManager = this.activity.supportFragmentManager
                    // Publishes under refresh_job_page on the activity's fragment manager; the
                    // FragmentResult API keeps the latest bundle for a key until a listener is
                    // set, so a listener added later still gets job_id and upgrade_success = true.
                    supportFragmentManager.setFragmentResult(
                        "refresh_job_page",
                        bundleOf("job_id" to this.job.jobId, "upgrade_success" to true)
                    )
                    // Missing preference keys fall back to an empty string or false, so those
                    // fields are sent as "" or "false" rather than failing.
                    CommonUtils.trackEvent(
                        this.activity,
                        AnalyticsEvent.UPGRADED_TO_PREMIUM,
                        mapOf(
                            "recruiter_id" to AppPreferences.preferences.getString("user_id", "").toString(),
                            "recruiter_name" to AppPreferences.preferences.getString("name", "").toString(),
                            "is_consultant" to AppPreferences.preferences.getBoolean("is_consultant", false).toString(),
                            "job_category_id" to this.job.categoryId.toString(),
                            "job_locality" to this.job.jobLocalityId.toString(),
                            "job_city" to this.job.jobCityId.toString(),
                            "job_id" to this.job.jobId.toString(),
                            "job_salary" to this.job.salary.toString(),
                            "source" to "DASHBOARD",
                            "job_no_of_opening" to this.job.noOfOpenings.toString(),
                            "job_posted_on" to this.job.postedOn.toString(),
                            "date_to_premium" to ""
                        )
                    )
                    this.activity.profileViewModel.getProfileCredit()
                    val fragmentManager = this.activity.supportFragmentManager
                    // The success text is read from a string resource by its numeric id and passed
                    // to the sheet in its arguments under the message key.
                    val message = this.activity.getString(2132018425)
                    val successSheet = SuccessBottomSheet()
                    val bundle = Bundle()
                    bundle.putString("message", message)
                    successSheet.arguments = bundle
                    successSheet.show(fragmentManager, "SuccessBottomSheet")
                    this.activity.dashboardViewModel.refresh()
                }
            }
        }
    }
}
