/*
 * Hides the modal bottom sheet and, only after that suspending call returns, sets the loading flag
 * to false.
 */
package app.company.profile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AwaitThenClearFlag(
    private val repository: androidx.compose.material.ModalBottomSheetState,
    private val isLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.hide()
        isLoading.value = false
    }
}
