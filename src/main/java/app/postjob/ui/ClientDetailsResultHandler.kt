/*
 * Handles the result of a job SKU request by dismissing a progress sheet, then either showing an
 * error dialog or opening a credit-state bottom sheet for the first premium SKU. The instance is
 * passed as a plain function of ApiResult. Its mode picks both the plan type shown and the action
 * mode handed to ClientDetailsPremiumAction.
 */
package app.postjob.ui

import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.HiltBottomSheetFragment
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import app.state.StringResources
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import app.postjob.ui.ClientDetailsPostAction as ClientDetailsCallback
import java.lang.ref.WeakReference

/**
 * The dialog is held weakly, so a sheet that has already been destroyed is skipped rather than
 * kept alive. Mode 0 selects the DDX path and any other value selects the basic-exhaust path.
 */
class ClientDetailsResultHandler(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: ClientDetailsFragment,
    private val callback: ClientDetailsCallback,
    private val mode: Int
) : (ApiResult) -> Unit {

    override fun invoke(result: ApiResult) {
        when (mode) {
            0 -> { // ddx
                // Dismissal happens before the result is inspected, so the sheet closes on
                // success, on error and on any other ApiResult subtype alike.
                dialogRef.get()?.dismiss()
                if (result is ErrorResult) {
                    CommonUtils.showErrorDialog(fragment.parentFragmentManager, StringResources.getErrorMessage(result.error))
                } else if (result is Success) {
                    // A null payload becomes an empty list, so the premium filter below finds
                    // nothing and no sheet opens.
                    val allSkus = (result.value as List<JobSkuMetadata>?) ?: emptyList()
                    val premium = allSkus.filter { it.productType == "PREMIUM_JOB" }
                    if (premium.isNotEmpty()) {
                        // Only the first premium SKU is shown. The DDX path hands
                        // ClientDetailsPremiumAction mode 1, while the basic-exhaust path below
                        // hands it mode 0.
                        BottomSheetLauncher.showCreditStateBottomSheet(
                            JobPlanType.DDX,
                            premium[0],
                            fragment.jobPost?.jobCity,
                            fragment.jobPost?.categoryName,
                            ProceedCallback(
                                ClientDetailsPremiumAction(fragment, callback, 1)
                            ),
                            null,
                            fragment.parentFragmentManager
                        )
                    }
                }
            }
            else -> { // basic exhaust
                dialogRef.get()?.dismiss()
                if (result is ErrorResult) {
                    CommonUtils.showErrorDialog(fragment.parentFragmentManager, StringResources.getErrorMessage(result.error))
                } else if (result is Success) {
                    val allSkus = (result.value as List<JobSkuMetadata>?) ?: emptyList()
                    val premium = allSkus.filter { it.productType == "PREMIUM_JOB" }
                    if (premium.isNotEmpty()) {
                        // Same flow as the DDX branch, but with JobPlanType.BASIC_EXHAUST and
                        // action mode 0. City and category are null when the fragment has no job
                        // post.
                        BottomSheetLauncher.showCreditStateBottomSheet(
                            JobPlanType.BASIC_EXHAUST,
                            premium[0],
                            fragment.jobPost?.jobCity,
                            fragment.jobPost?.categoryName,
                            ProceedCallback(
                                ClientDetailsPremiumAction(fragment, callback, 0)
                            ),
                            null,
                            fragment.parentFragmentManager
                        )
                    }
                }
            }
        }
    }

}
