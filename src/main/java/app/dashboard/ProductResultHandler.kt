/*
 * Turns a job's product metadata into a boost offer on the active jobs screen. A handler whose
 * kind is not 0 starts the flow: it observes the job's metadata through the fragment's view model
 * and registers a new kind-0 handler that carries the same job, plan id and slot to receive the
 * result. The kind-0 handler shows a snackbar on an error result. On success it takes the first
 * JOB_MINI_PLAN entry and opens either the free mini-boost sheet or a credit bottom sheet priced
 * with any discount.
 */
package app.dashboard

import app.common.observeResult
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import androidx.navigation.fragment.findNavController as findNavigator
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils.Companion.errorMessage
import app.ui.text.showContextSnackbar
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata

/**
 * fragment, job, planId and slot are carried into the next step unchanged; kind only picks between
 * starting the metadata request and handling its result.
 */
class ProductResultHandler(
    val fragment: ActiveJobsFragment,
    val job: Job,
    val planId: Int,
    val slot: Int,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        if (kind == 0) {

                if (p1 is ErrorResult) {
                    // If the fragment has no context, the error is dropped without a message.
                    // Results that are neither errors nor successes are ignored.
                    fragment.context?.showContextSnackbar(errorMessage(p1.error))
                } else if (p1 is Success) {
                    // A null data list counts as empty, so nothing is shown.
                    val list = (p1.data as List<JobSkuMetadata>?).orEmpty()
                    val jobSkuMetadata =
                        list.filter { it.productType == "JOB_MINI_PLAN" }
                    // Only the first mini plan is used; when there is none, the result is ignored.
                    if (jobSkuMetadata.isNotEmpty()) {

                        val firstPlan = jobSkuMetadata[0]
                        var jobCredits = firstPlan.credits ?: 0
                        val discountPercentage = firstPlan.discountPercentage ?: 0
                        if (discountPercentage > 0) {
                            // The arithmetic is integer: 150 credits at 20% gives 20*150/100 = 30
                            // off, so 120 credits. Multiplying before dividing keeps small
                            // percentages from rounding to zero.
                            jobCredits = Math.abs(jobCredits - (discountPercentage * jobCredits / 100))
                        }

                        // A missing discounted price counts as a paid boost.
                        val isFreeJobAvailable = firstPlan.discountedCredits == 0;
                        if (isFreeJobAvailable) {
                            val navController = fragment.findNavigator()
                            val action = app.di3.ActionGlobalMiniBoostBottomSheet(job, false)
                            navController.navigate(action)
                        } else {
                            var jobPlanType = JobPlanType.JOB_BOOST
                            // The paid path passes the discounted credit count, not the plan's raw
                            // credits, on to the click action.
                            val callback = ProceedCallback(
                                LorneTiaClickAction(
                                    fragment,
                                    job,
                                    planId,
                                    jobCredits,
                                    slot,
                                    0
                                )
                            )

                            BottomSheetLauncher.showCreditStateBottomSheet(
                                jobPlanType,
                                firstPlan,
                                job.cityName,
                                job.categoryName,
                                callback,
                                planId,
                                fragment.parentFragmentManager
                            )
                        }

                    }
            }
        } else {
            val metadataViewModel = fragment.metadataViewModel


            val metadataLiveData = metadataViewModel.observeJobMetadata(job.jobId.toString())
            // The new handler has kind 0, so the result goes to the branch above; this handler
            // only registers the observer.
            observeResult(fragment, metadataLiveData, ProductResultHandler(
                fragment,
                job,
                planId,
                slot, 0))

    }
    }
}
