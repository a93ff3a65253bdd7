/*
 * Drives the job boost offer in two passes, chosen by mode. Mode 0 ignores its argument and starts
 * observing the job's SKU metadata, registering a fresh copy of this callback in mode 1 as the
 * observer. Any other mode reads that metadata result and picks the first mini plan. It then shows
 * either the mini boost sheet or a credit-state sheet whose proceed action carries the computed
 * price.
 */
package app.dashboard3

import app.common.UiUtils
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import app.dashboard.LorneTiaClickAction
import app.di3.ActionGlobalMiniBoostBottomSheet
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import app.ui.text.showToast
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.ui.DashboardActivity
import kotlin.math.abs

class DashboardJobCallback(
    private val activity: DashboardActivity,
    private val job: Job,
    private val position: Int,
    private val sourceId: Int,
    private val mode: Int
) : (ApiResult<*>) -> Unit {

    override fun invoke(result: ApiResult<*>) {
        when (mode) {
            0 -> {
                val metadataLiveData = activity.metadataViewModel.observeJobMetadata(job.jobId.toString())
                UiUtils.observeLiveData(
                    activity,
                    metadataLiveData,
                    DashboardJobCallback(activity, job, position, sourceId, 1)
                )
            }
            else -> {
                when (result) {
                    is ErrorResult -> showToast(activity, CommonUtils.errorMessage(result.error))
                    is Success -> {
                        // A null success payload is treated as an empty list, so nothing is shown.
                        // Every element must be a JobSkuMetadata, or the cast in the filter
                        // throws.
                        val data = (result.data as List<*>?) ?: emptyList<Any>()
                        val miniPlanList = data.filter {
                            (it as JobSkuMetadata).productType == "JOB_MINI_PLAN"
                        }
                        if (miniPlanList.isNotEmpty()) {
                            val miniPlan = miniPlanList[0] as JobSkuMetadata
                            val credits = miniPlan.credits ?: 0
                            val discount = miniPlan.discountPercentage ?: 0
                            // The arithmetic is integer: 150 credits at a 10% discount gives 150 -
                            // 15 = 135. A zero or missing discount keeps the full credit count.
                            val totalAmount = if (discount > 0) {
                                abs(credits - (credits * discount / 100))
                            } else {
                                credits
                            }
                            // Only an exact 0 opens the mini boost sheet; a null discountedCredits
                            // falls through to the credit-state sheet.
                            if (miniPlan.discountedCredits == 0) {
                                activity.navController.r(
                                    ActionGlobalMiniBoostBottomSheet(job = job, toContinue = false)
                                )
                            } else {
                                // LorneTiaClickAction receives the discounted total and mode 2,
                                // and is wrapped in ProceedCallback as the sheet's proceed action.
                                BottomSheetLauncher.showCreditStateBottomSheet(
                                    JobPlanType.JOB_BOOST,
                                    miniPlan,
                                    job.cityName,
                                    job.categoryName,
                                    ProceedCallback(
                                        LorneTiaClickAction(
                                            activity, job, position, totalAmount, sourceId, 2
                                        )
                                    ),
                                    position,
                                    activity.supportFragmentManager
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
