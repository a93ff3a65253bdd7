package app.dorradex

import Lh.E_2
import Lh.N_2
import androidx.compose.runtime.MutableState as X

class LongDelayedSetTrue(val visibleState: X<Any?>) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        // Same as ShortDelayedSetTrue, but waits on N_2.b(1000L) before setting true.
        N_2.b(1000L)
        visibleState.setValue(true)
    }
}
