/*
 * Handles a SKU lookup for PostJobPageTwo. It first dismisses the held dialog if that dialog still
 * exists, then shows an error message on failure. On success with a premium SKU it opens the
 * credit state bottom sheet. Mode picks the sheet state and the click id, and the given callback
 * is wrapped with that id in a ClickLambda used as the proceed action.
 */
package app.postjob.ui

import app.account.ui.ClickLambda
import app.credits.sheets.BottomSheetLauncher
import androidx.fragment.app.DialogFragment
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.state.StringResources
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import java.lang.ref.WeakReference

class PurchaseResultHandler(
    private val dialogRef: WeakReference<out DialogFragment>,
    private val page: PostJobPageTwo,
    private val callback: () -> Unit,
    private val mode: Int
) : (ApiResult<out Any?>) -> Unit {
    override fun invoke(result: ApiResult<out Any?>) {
        // Through the weak reference the dialog can be collected; if it already has been, there is
        // nothing to dismiss.
        dialogRef.get()?.dismiss()
        when (result) {
            is ErrorResult -> {
                val parentFragmentManager = page.parentFragmentManager
                StringResources.showError(safeManager = parentFragmentManager, errorMessage = CommonUtils.getErrorMessage(result.error))
            }
            is Success -> {
                val list = (result.data as List<JobSkuMetadata>?) ?: emptyList()
                val premiumJob = list.filter { it.productType == "PREMIUM_JOB" }
                // With no premium SKU no sheet is shown; with several, only the first match is
                // used.
                if (premiumJob.isNotEmpty()) {
                    // Mode 0 gives BASIC_EXHAUST with id 13; any other mode, for example 1, gives
                    // DDX with id 14.
                    val jobPlanType = if (mode == 0) JobPlanType.BASIC_EXHAUST else JobPlanType.DDX
                    val id = if (mode == 0) 13 else 14
                    BottomSheetLauncher.showCreditStateBottomSheet(
                        uiState = jobPlanType,
                        skuMetadata = premiumJob[0],
                        cityName = page.jobPost.jobCity,
                        categoryName = page.jobPost.categoryName,
                        proceedCallback = ProceedCallback(
                            // ClickLambda is a plain (raw) Function0 that returns Unit.
                            proceed = ClickLambda(
                                id,
                                callback
                            ) as () -> Unit
                        ),
                        null,
                        fragmentManager = page.parentFragmentManager
                    )
                }
            }
            // A call still loading changes nothing; the dialog was dismissed above.
            else -> Unit
        }
    }
}
