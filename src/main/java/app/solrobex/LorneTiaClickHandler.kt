/*
 * Handles a tap on a job's mini plan offer. JobMiniPlanLoader starts fetching the job's SKUs and
 * passes the observed result to LorneTiaClickHandler. On failure that handler shows an error
 * snackbar. On success it takes the first JOB_MINI_PLAN SKU and either navigates straight to the
 * mini boost sheet or opens the insufficient-credits sheet, whose proceed action carries the
 * discounted price.
 */
package app.solrobex

import app.common.UiUtils
import app.credits.sheets.ProceedCallback
import app.credits.sheets.SheetType
import app.credits.sheets.SheetUtils
import app.dashboard.LorneTiaClickAction
import app.di3.ActionGlobalMiniBoostBottomSheet
import Bb.ApiResult
import app.ui.text.showContextSnackbar
import app.ui.credits.getErrorMessage
import app.util.UiHelpers
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlin.math.abs

class LorneTiaClickHandler(private val fragment: SolroBexFragment , private val job: Job, private val applicantRank: Int, private val tabId: Int) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is ApiResult.ErrorResult) {
           fragment.context?.showContextSnackbar(getErrorMessage(
                        result.throwable
                    )
                )
            } else if (result is ApiResult.Success) {
            // A null value is treated as an empty list. The cast is unchecked, so elements are not
            // verified to be JobSkuMetadata until they are used.
            val jobSkus = (result.value as List<JobSkuMetadata>?) ?: emptyList()
            val skus = jobSkus.filter { it.productType == "JOB_MINI_PLAN" }
            // When no SKU of that product type exists, nothing happens.
            if (skus.isNotEmpty()) {
                val sku = skus[0]
                val price = sku.credits ?: 0
                val discount = sku.discountPercentage ?: 0
                // For example, credits 200 with discountPercentage 15 give 200 - 200*15/100 = 170,
                // while a discount of 0 or less keeps the full price.
                val discountedPrice = if (discount > 0) abs(price - (price * discount / 100)) else price
                val dataDiscount = sku.discountedCredits
                // A discountedCredits of exactly 0 skips the credits sheet and opens the mini
                // boost sheet directly.
                if (dataDiscount == 0) {
                    UiHelpers.findNavController(fragment)
                        .navigate(ActionGlobalMiniBoostBottomSheet(job, false))
                }else{
                    SheetUtils.showInsufficientCreditsSheet(
                        sheetType = SheetType.JOB_BOOST,
                        sku = sku,
                        city = job.cityName,
                        category = job.categoryName,
                        proceedCallback = ProceedCallback(
                            LorneTiaClickAction(
                                fragment,
                                job,
                                applicantRank,
                                discountedPrice,
                                tabId,
                                1
                            )
                        ),
                        applicantRank = applicantRank,
                        parentFragmentManager = fragment.parentFragmentManager
                    )

                }
            }

        }
    }
}

// Loads the job SKUs and hands the result to LorneTiaClickHandler.
class JobMiniPlanLoader(private val fragment: SolroBexFragment, private val job: Job, private val applicantRank: Int, private val tabId: Int) :
    (Any?) -> Unit {
    /**
     * The argument is ignored. SKUs are fetched for this job's id and the result goes to
     * LorneTiaClickHandler.
     */
    override fun invoke(result: Any?) {
        val jobSkus = fragment.jobSkuViewModel.getJobSkus(job.jobId.toString())
        UiUtils.observeResult(fragment, jobSkus, LorneTiaClickHandler(fragment, job, applicantRank, tabId))
    }
}
