package app.dorradex

import Lh.E_2
import Lh.N_2
import f0.X

class LongDelayedSetTrue(val visibleState: X) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        // Same as ShortDelayedSetTrue, but waits on N_2.b(1000L) before setting true.
        N_2.b(1000L)
        visibleState.setValue(true)
    }
}
