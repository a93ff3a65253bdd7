/*
 * Handles a chosen reason list by launching a coroutine that hides the bottom sheet. It then
 * refreshes the shown reasons, selection, error text and dialog flag, and finally reports the
 * token.
 */
package app.company.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReasonSubmitHandler(
    private val scope: CoroutineScope,
    private val repository: androidx.compose.material.ModalBottomSheetState,
    private val reasonList: SnapshotStateList<String>,
    private val onResult: (String) -> Unit,
    private val token: String,
    private val isLoading: MutableState<Boolean>,
    private val selectedReason: MutableState<Any?>,
    private val errorText: MutableState<Any?>,
    private val showDialog: MutableState<Boolean>
) : (List<String>, String) -> Unit {

    /**
     * Returns at once; every state update waits until repository.hide() has finished inside the
     * launched coroutine.
     */
    override fun invoke(list: List<String>, other: String) {
        scope.launch {
            repository.hide()
            isLoading.value = false

            // Clearing first replaces the old reasons instead of appending to them; the new
            // entries are copied in order, duplicates included.
            reasonList.clear()
            reasonList.addAll(list)

            selectedReason.value = other
            errorText.value = ""
            showDialog.value = true
            // onResult receives the constructor token, not the list or the other text.
            onResult(token)
        }
    }
}
