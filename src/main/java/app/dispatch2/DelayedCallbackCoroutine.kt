package app.dispatch2

import kotlinx.coroutines.delay

/**
 * Runs [callback] after 1.5 seconds.
 */
suspend fun delayedCallbackCoroutine(
    callback: () -> Unit,
) {
    // If cancelled during this wait, callback never runs.
    delay(1500L)
    callback()
}
