/*
 * start suspends, so it must run in a coroutine; cancelling that coroutine during the wait, or
 * passing a null handle, means nothing gets called.
 */
package app.otp

import app.glue.SelectionHandle
import app.glue.SelectionHandleImpl
import kotlinx.coroutines.delay

// Waits 300 ms, then calls the handle.
class DelayedCallback(
    val onTimeout: SelectionHandle?
) {
    suspend fun start() {
        delay(300L)
        (onTimeout as SelectionHandleImpl?)?.handleComplete()
    }
}
