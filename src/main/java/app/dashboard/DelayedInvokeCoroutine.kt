/*
 * Calls the callback after half a second unless cancelled during the wait.
 */
package app.dashboard

import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(private val callback: () -> Unit) {
    suspend fun run() {
        delay(500L)
        callback()
    }
}
