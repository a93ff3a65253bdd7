/*
 * Counts resendCountdown down from 30 to 0, holding each value about one second.
 */
package app.auth2

import kotlinx.coroutines.delay

suspend fun countdownResend(viewModel: ResendTimerViewModel) {
    for (i in 30 downTo 0) {
        viewModel.resendCountdown.value = i
        delay(1_000)
    }
}
