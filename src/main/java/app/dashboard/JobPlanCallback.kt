/*
 * Handles job-plan results and navigation for a job on the active-jobs screen, switching on kind.
 * Kind 0 receives job SKU metadata and finds the first PREMIUM_JOB entry. Jobs not on the BASIC
 * plan, and BASIC jobs without cohort restriction, go to fragment.observeJob with the tab id.
 * Cohort-restricted BASIC jobs log a credit-sufficiency event and open the DDX_UPGRADE sheet. Any
 * other kind receives a JobPost, logs a view-all-candidates event and navigates to candidate
 * management for the job.
 */
package app.dashboard

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import app.di3.ActionGlobalCandidateManagementFragment
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.util4.AppUtils
import app.util.MapUtils
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.JobPlan

internal class JobPlanCallback(
    private val kind: Int,
    private val fragment: ActiveJobsFragment,
    private val job: Job,
    private val tabId: String?,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
            if (p0 is ErrorResult) {
                fragment.context?.let {
                    showContextSnackbar(
                        it,
                        CommonUtils.getErrorMessage(p0.error)
                    )
                }
            } else if (p0 is Success) {
                // Null data becomes an empty list, and every element is cast to JobSkuMetadata,
                // which throws for any other type.
                val data = (p0.data as List<*>?) ?: emptyList<Any>()
                var list = data.filter { (it as JobSkuMetadata).productType == "PREMIUM_JOB" }
                // Without a premium SKU nothing else happens, not even the observeJob path.
                if (!list.isNotEmpty()) {
                    return
                }
                val metadata = list[0] as JobSkuMetadata
                if (job.jobPlan != JobPlan.BASIC.type) {
                    fragment.observeJob(fragment, job, tabId)
                } else if (job.isCohortRestricted) {
                    var creditsRequired: Int
                    val jobId: String
                    // The credit balance is read from preferences and is 0 when it was never
                    // stored.
                    var availableCredits = AppPrefs.preferences.getInt("totalAvailableCredits", 0)
                    // A null discounted price counts as 0 credits, so any non-negative balance is
                    // treated as enough.
                    creditsRequired = metadata.discountedCredits ?: 0
                    jobId = job.jobId.toString()
                    // Example: 5 available and 8 required logs the insufficient event, while 10
                    // available and 8 required logs the sufficient one. Only the event differs,
                    // and the same sheet opens either way.
                    if (availableCredits >= creditsRequired) {
                        CommonUtils.trackFragmentEvent(
                            fragment,
                            AnalyticsEvent.COHORT_SUFFI_CREDIT_LANDED,
                            MapUtils.mapOf(
                                Pair("job_id", jobId)
                            )
                        )
                    } else {
                        CommonUtils.trackFragmentEvent(
                            fragment,
                            AnalyticsEvent.COHORT_LIMIT_INSUFF_CREDIT_LANDED,
                            MapUtils.mapOf(
                                Pair("job_id", jobId)
                            )
                        )
                    }
                    BottomSheetLauncher.showCreditStateBottomSheet(
                        JobPlanType.DDX_UPGRADE,
                        metadata,
                        job.cityName,
                        job.categoryName,
                        ProceedCallback(
                            ContactDetailsComponent(metadata, fragment, job, 0)
                        ),
                        null,
                        fragment.parentFragmentManager
                    )
                } else {
                    fragment.observeJob(fragment, job, tabId)
                }
            }
        }
        else -> {
            // A null JobPost is allowed and leaves the ResDex flag false.
            var result: JobPost? = p0 as JobPost?
            var resDexAllowed = result?.isResDexAllowed ?: false
            CommonUtils.trackFragmentEvent(
                fragment,
                AnalyticsEvent.VIEW_ALL_CANDIDATES,
                MapUtils.mapOf(
                    Pair("job_title", job.jobTitle ?: ""),
                    Pair("job_id", job.jobId.toString()),
                    Pair("resdex_allowed", resDexAllowed.toString())
                )
            )
            // The JobPost, tab id, postedOn value and ResDex flag are passed to the destination
            // through the action's setters.
            var actionGlobalCandidateManagementFragment =
                    ActionGlobalCandidateManagementFragment(job)
                        .setJobPost(result)
                        .setTabId(tabId)
                        .setJobStatus(job.postedOn)
                        .setIsResDexAllowed(resDexAllowed)
            AppUtils.navigateToDestination(fragment, actionGlobalCandidateManagementFragment)
        }
        }
    }
}
