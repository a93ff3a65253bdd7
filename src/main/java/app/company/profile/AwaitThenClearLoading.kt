/*
 * Suspends while the modal bottom sheet hides, then clears the loading flag; if hide() throws, the
 * flag keeps its old value.
 */
package app.company.profile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AwaitThenClearLoading(
    private val repository: androidx.compose.material.ModalBottomSheetState,
    private val isLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.hide()
        isLoading.value = false
    }
}
