package app.premium

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

suspend fun resetFlagCoroutine(flow: ModalBottomSheetState, loadingState: MutableState<Boolean>) {
    // The flag clears only after hide() returns.
    flow.hide()
    loadingState.value = false
}
