/*
 * Receives the ApiResult of a SKU list load, cast unchecked from Any, and decides how to offer the
 * premium job upgrade for one job. Both modes show a toast on error and consider only the first
 * SKU whose productType is "PREMIUM_JOB"; if there is none, nothing happens. Mode 0 checks the
 * job's plan and DDX flag first and tracks a credit-cohort event before showing the credit sheet,
 * while every other mode shows the sheet directly. The sheet's proceed callback wraps an
 * UpgradeConfirmAction that receives the mode it came from.
 */
package app.dashboard3

import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.ui.DashboardActivity
import app.ui.credits.getErrorMessage
import app.ui.credits.trackActivityEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import sheets.showCreditStateBottomSheet
import app.ui.text.showActivityToast

// Handles the loaded SKU list and offers the premium job upgrade for the given job.
class JobUpgradeHandler(
    private val activity: DashboardActivity,
    private val job: Job,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val outcome = result as ApiResult<List<JobSkuMetadata>>
        when (mode) {
            0 -> {
                if (outcome is ErrorResult) {
                    showActivityToast(activity, getErrorMessage(outcome.exception))
                } else if (outcome is Success) {
                    // A null list is treated as empty, so a Success without data does nothing.
                    val premiumSkus = outcome.data
                        .orEmpty()
                        .filter { it.productType == "PREMIUM_JOB" }
                    if (premiumSkus.isNotEmpty()) {
                        val skuMetadata = premiumSkus[0]
                        // In this mode, only a job that is both BASIC and DDX gets the sheet; any
                        // other combination opens the job plan page instead.
                        if (job.planType == JobPlan.BASIC.type) {
                            if (job.isDdxJob) {
                                val availableCredits =
                                    AppPrefs.preferences.getInt("totalAvailableCredits", 0)
                                // A missing discounted price counts as 0 credits, which any
                                // balance covers. For example, 5 available credits against 8
                                // required tracks the insufficient-credit event, while 8 against 8
                                // tracks the sufficient one; the sheet is shown either way.
                                val requiredCredits = skuMetadata.discountedCredits ?: 0
                                if (availableCredits >= requiredCredits) {
                                    activity.trackActivityEvent(
                                        AnalyticsEvent.COHORT_SUFFI_CREDIT_LANDED,
                                        mapOf("job_id" to job.jobId.toString()),
                                    )
                                } else {
                                    activity.trackActivityEvent(
                                        AnalyticsEvent.COHORT_LIMIT_INSUFF_CREDIT_LANDED,
                                        mapOf("job_id" to job.jobId.toString()),
                                    )
                                }
                                showCreditStateBottomSheet(
                                    JobPlanType.DDX_UPGRADE,
                                    skuMetadata,
                                    job.upgradeTitle,
                                    job.upgradeSubtitle,
                                    ProceedCallback(UpgradeConfirmAction(skuMetadata, activity, job, 0)),
                                    null,
                                    activity.supportFragmentManager,
                                )
                            } else {
                                activity.openJobPlanPage(job)
                            }
                        } else {
                            activity.openJobPlanPage(job)
                        }
                    }
                }
            }

            else -> {
                if (outcome is ErrorResult) {
                    showActivityToast(activity, getErrorMessage(outcome.exception))
                } else if (outcome is Success) {
                    val premiumSkus = outcome.data
                        .orEmpty()
                        .filter { it.productType == "PREMIUM_JOB" }
                    if (premiumSkus.isNotEmpty()) {
                        val skuMetadata = premiumSkus[0]
                        // Unlike mode 0, the plan type is not checked here; the DDX flag only
                        // picks the sheet's type.
                        val type = if (job.isDdxJob) JobPlanType.DDX_UPGRADE else JobPlanType.UPGRADE
                        // UpgradeConfirmAction receives 1 here where mode 0 passes 0, so the
                        // confirm step gets a different number for each path.
                        showCreditStateBottomSheet(
                            type,
                            skuMetadata,
                            job.upgradeTitle,
                            job.upgradeSubtitle,
                            ProceedCallback(UpgradeConfirmAction(skuMetadata, activity, job, 1)),
                            null,
                            activity.supportFragmentManager,
                        )
                    }
                }
            }
        }
    }
}
