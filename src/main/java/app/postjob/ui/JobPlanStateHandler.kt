/*
 * Applies a job-plan API result as chosen by mode. Mode 0 copies the stored credit total into the
 * plan UI state on success. Mode 1 shows an error, or on success stores the premium and basic
 * SKUs. Any other mode pops back to postJobPageTwo once the call has either failed or succeeded.
 */
package app.postjob.ui

import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.state.StringResources
import app.ui.credits.CommonUtils
import app.user.prefs.AppPrefs
import app.util.UiHelpers
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.ui.postjob.JobPlanFragment
import kotlinx.coroutines.flow.update

class JobPlanStateHandler(
    private val fragment: JobPlanFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A value that is not an ApiResult throws ClassCastException here.
        val result = value as ApiResult<*>
        when (mode) {
            0 -> {
                if (result is Success) {
                    // A missing totalAvailableCredits preference counts as 0 credits.
                    fragment.jobPlanVM.uiStateMutableStateFlow.update { it.copy(credit = AppPrefs.preferences.getInt("totalAvailableCredits", 0).toLong()) }
                }
            }
            1 -> {
                if (result is ErrorResult) {
                    val parentFragmentManager = fragment.parentFragmentManager
                    StringResources.showError(safeManager = parentFragmentManager, errorMessage = CommonUtils.getErrorMessage(result.error))
                } else if (result is Success) {
                    // Null data is treated as an empty list, which makes both SKUs null below.
                    val list = (result.data as List<JobSkuMetadata>?) ?: emptyList()
                    fragment.jobPlanVM.uiStateMutableStateFlow.update { it.copy(premiumSku = list.firstOrNull { it.productType == "PREMIUM_JOB" }) }
                    fragment.jobPlanVM.uiStateMutableStateFlow.update { it.copy(basicSku = list.firstOrNull { it.productType == "BASIC_JOB" }) }
                }
            }
            else -> {
                // Any other result, such as one still loading, leaves the screen where it is.
                if (result is ErrorResult || result is Success) {
                    UiHelpers.findNavController(fragment).popBackStack(R.id.postJobPageTwo, false)
                }
            }
        }
    }
}
