package app.profile

import Bb.ApiResult

/** A successful result's answer, typed as the call that gave it. */
class ResultData<T>(val data: T?)

/**
 * Runs the callback for this result's state: [onSuccess] with the answer, [onError] with the
 * failure, [onLoading] while the call runs. A null result counts as still loading.
 */
fun <T> ApiResult<T>?.handleResult(
    onSuccess: (ResultData<T>) -> Unit,
    onError: (Throwable) -> Unit,
    onLoading: () -> Unit,
) {
    when (this) {
        is ApiResult.Success -> {
            @Suppress("UNCHECKED_CAST")
            onSuccess(ResultData(data as T?))
        }
        is ApiResult.ErrorResult -> onError(throwable)
        else -> onLoading()
    }
}
