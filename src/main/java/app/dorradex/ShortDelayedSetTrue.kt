package app.dorradex

import kotlinx.coroutines.CoroutineScope as E_2
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class ShortDelayedSetTrue(val visibleState: MutableState<Any?>) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        // visibleState turns true only after delay(100L) returns.
        delay(100L)
        visibleState.value = true
    }
}
