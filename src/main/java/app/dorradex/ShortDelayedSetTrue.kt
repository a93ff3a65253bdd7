/*
 * Suspend lambda that, once run in a coroutine, sets visibleState to true a tenth of a second
 * later unless cancelled while waiting.
 */
package app.dorradex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class ShortDelayedSetTrue(val visibleState: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // visibleState turns true only after delay(100L) returns.
        delay(100L)
        visibleState.value = true
    }
}
