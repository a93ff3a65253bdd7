package jf

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import androidx.lifecycle.Observer
import app.ui.credits.CommonUtils

/** An API result of the old OTP screen: [onSuccess] with the answer's data, [onFailure] with the error's message. */
class ResultObserver(
    private val onSuccess: (Any?) -> Unit,
    private val onFailure: (String) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (value) {
            is Success -> onSuccess(value.data)
            is ErrorResult -> onFailure(CommonUtils.errorMessage(value.error))
        }
    }
}
