package app.job.status

import kotlinx.coroutines.delay

/** Waits one second, then passes [text] to [callback]. */
class DelayedCallback(
        val callback: (String) -> Unit,
        val text: String
) {
    /**
     * Suspends rather than blocks; if the calling coroutine is cancelled during the wait, the
     * callback never runs.
     */
    suspend operator fun invoke() {
        delay(1000L)
        callback(text)
    }
}
