/*
 * Suspends for 500 ms, then invokes the given callback; if the coroutine is cancelled during the
 * wait, the callback never runs.
 */
package app.dashboard

import kotlinx.coroutines.delay

class DelayedAction(private val action: CloseJobCallback) {
    suspend fun run() {
        delay(500)
        action.invoke()
    }
}
