package app.premium

import b0.q1_2
import androidx.compose.runtime.MutableState as X

suspend fun resetFlagCoroutine(flow: q1_2, loadingState: X<Boolean>) {
    // The flag clears only after b() returns.
    flow.b()
    loadingState.value = false
}
