package app.postjob.ui

import kotlinx.coroutines.delay

// Waits a second before each tick, counting down from 29 to 0, then enables resending.
suspend fun OtpDialogFragment.ResendCountdown() {
    for (i in 29 downTo 0) {
        delay(1000L)
        // Each step waits before updating, so the first value appears one second after start and
        // the full run takes 30 seconds.
        binding.timerText.setText(getString(2132017558, i))
    }
    // Reached only if the coroutine is not cancelled during the delays.
    binding.resendButton.isEnabled = true
}
