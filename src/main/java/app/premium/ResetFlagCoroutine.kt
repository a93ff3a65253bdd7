package app.premium

import androidx.compose.material.ModalBottomSheetState as q1_2
import androidx.compose.runtime.MutableState as X

suspend fun resetFlagCoroutine(flow: q1_2, loadingState: X<Boolean>) {
    // The flag clears only after hide() returns.
    flow.hide()
    loadingState.value = false
}
