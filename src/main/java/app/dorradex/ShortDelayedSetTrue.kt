package app.dorradex

import Lh.E_2
import Lh.N_2
import androidx.compose.runtime.MutableState as X

class ShortDelayedSetTrue(val visibleState: X<Any?>) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        // visibleState turns true only after N_2.b(100L) returns.
        N_2.b(100L)
        visibleState.setValue(true)
    }
}
