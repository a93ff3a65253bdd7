package app.dorradex

import kotlinx.coroutines.CoroutineScope as E_2
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class LongDelayedSetTrue(val visibleState: MutableState<Any?>) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        // Same as ShortDelayedSetTrue, but waits on delay(1000L) before setting true.
        delay(1000L)
        visibleState.value = true
    }
}
