/*
 * Handles ApiResult updates for a CandidateFeedbackFragment. Mode 0 loads feedback options into
 * the MetadataVM state flow. Any other mode treats success as a finished submission. In every mode
 * an error shows a snackbar with the message.
 */
package app.solrobex

import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.text.showContextSnackbar
import com.lanletra.recruiter.base.entitiesv2.Tag
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.credits.CommonUtils

class ResultCallback(private val mode: Int, private val fragment: CandidateFeedbackFragment) : Function1<ApiResult<*>?, Unit> {
    override fun invoke(result: ApiResult<*>?) {
        // In non-zero modes a success dismisses the dialog and also calls onDismiss directly.
        if (mode != 0) {
            if (result is ErrorResult) {
                fragment.requireContext().showContextSnackbar(CommonUtils.getErrorMessage(result.throwable))
            } else if (result is Success) {
                fragment.dismiss()
                fragment.onDismiss?.invoke()
            }
        } else if (result is ErrorResult) {
            fragment.requireContext().showContextSnackbar(CommonUtils.getErrorMessage(result.throwable))
        } else if (result is Success) {
            // The success value is cast to a Tag list. A null list leaves feedbackOptionsList
            // unchanged.
            val list = result.value as List<Tag>?
            if (list != null) {
                (fragment.metadataVM.feedbackOptionsList as MutableStateFlow<List<Tag>>).value = list
            }
        }
    }
}
