package app.jobpost

import androidx.compose.material.ModalBottomSheetState as q1_2

private suspend fun waitAndRunCoroutine(composeScopeT: q1_2, block: () -> Unit) {

    // block runs only after b() returns; an exception here skips it.
    composeScopeT.b()

    block()

}
