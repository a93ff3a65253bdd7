package app.jobpost

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun waitAndRunCoroutine(composeScopeT: ModalBottomSheetState, block: () -> Unit) {

    // block runs only after b() returns; an exception here skips it.
    composeScopeT.hide()

    block()

}

/**
 * [waitAndRunCoroutine] as a block to launch: hides [sheetState], then runs [block]. The last
 * argument is the unused continuation slot of the compiled form.
 */
@Suppress("UNUSED_PARAMETER")
class WaitAndRunCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val block: kotlin.jvm.functions.Function0<Unit>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = waitAndRunCoroutine(sheetState) { block.invoke() }
}
