package app.ui.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
/** Counts down from 30 to 0, one step per second. */
suspend fun CoroutineScope.CountdownTimer(state: ScreenState) {
    // Emits 31 values and also waits after 0, so it runs about 31 seconds.
    for (i in 30 downTo 0) {
        state.resendTimer.value = i
        delay(1000)
    }
}
