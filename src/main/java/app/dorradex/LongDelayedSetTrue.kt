package app.dorradex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class LongDelayedSetTrue(val visibleState: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same as ShortDelayedSetTrue, but waits on delay(1000L) before setting true.
        delay(1000L)
        visibleState.value = true
    }
}
