/*
 * Runs CreditStatusEmitter on the IO dispatcher, takes its first value and publishes it to the
 * view model's creditState; a thrown error becomes an ErrorResult instead of propagating.
 */
package ui.credit

import Bb.ApiResult.ErrorResult as Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadCreditStatusCollector(private val viewModel:CreditViewModel) {

    suspend fun collect(scope: CoroutineScope){
        val state = viewModel.creditState
        val result = flow<Any> { CreditStatusEmitter(viewModel.repo).invoke(this) }
            .catch { emit(Failure(it)) }
            .flowOn(Dispatchers.IO)
            .first()
        // A StateFlow conflates equal values, so publishing a result equal to the current one does
        // not notify collectors again.
        state.emit(result)
    }
}
