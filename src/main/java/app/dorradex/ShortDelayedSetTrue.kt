package app.dorradex

import kotlinx.coroutines.CoroutineScope as E_2
import kotlinx.coroutines.delay
import f0.X

class ShortDelayedSetTrue(val visibleState: X) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        // visibleState turns true only after delay(100L) returns.
        delay(100L)
        visibleState.setValue(true)
    }
}
