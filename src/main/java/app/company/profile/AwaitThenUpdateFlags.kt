/*
 * Hides the modal bottom sheet, then clears the loading flag and raises the dialog flag, so the
 * dialog is requested only after the hide call has completed.
 */
package app.company.profile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AwaitThenUpdateFlags(
    private val repository: androidx.compose.material.ModalBottomSheetState,
    private val isLoading: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.hide()

        isLoading.value = false
        showDialog.value = true
    }
}
