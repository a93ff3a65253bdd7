package app.postjob.ui

import androidx.fragment.app.DialogFragment
import app.account.ui.ClickLambda
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.state.StringResources
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import java.lang.ref.WeakReference

/**
 * ClientDetailsFragment's counterpart of PurchaseResultHandler: runs on the SKU metadata result
 * when no basic job is left (or the user is in a team). The progress sheet is dismissed first; on
 * success the first PREMIUM_JOB SKU opens the credit plan sheet (mode 0: BASIC_EXHAUST with click
 * id 13, any other mode: DDX with id 14), whose proceed runs callback.
 */
class CloseJobDialogFragment(
    private val dialogRef: WeakReference<out DialogFragment>,
    private val fragment: ClientDetailsFragment,
    private val callback: () -> Unit,
    private val mode: Int
) : (ApiResult<out Any?>) -> Unit {
    override fun invoke(result: ApiResult<out Any?>) {
        dialogRef.get()?.dismiss()
        when (result) {
            is ErrorResult -> {
                StringResources.showError(
                    safeManager = fragment.parentFragmentManager,
                    errorMessage = CommonUtils.getErrorMessage(result.error)
                )
            }
            is Success -> {
                @Suppress("UNCHECKED_CAST")
                val list = (result.data as List<JobSkuMetadata>?) ?: emptyList()
                val premiumJob = list.filter { it.productType == "PREMIUM_JOB" }
                if (premiumJob.isNotEmpty()) {
                    val jobPlanType = if (mode == 0) JobPlanType.BASIC_EXHAUST else JobPlanType.DDX
                    val id = if (mode == 0) 13 else 14
                    @Suppress("UNCHECKED_CAST")
                    BottomSheetLauncher.showCreditStateBottomSheet(
                        uiState = jobPlanType,
                        skuMetadata = premiumJob[0],
                        cityName = fragment.jobPost?.jobCity,
                        categoryName = fragment.jobPost?.categoryName,
                        proceedCallback = ProceedCallback(proceed = ClickLambda(id, callback) as () -> Unit),
                        null,
                        fragmentManager = fragment.parentFragmentManager
                    )
                }
            }
            else -> Unit
        }
    }
}
