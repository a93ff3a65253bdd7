package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import app.async.CoroutineLauncher
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope that cancels its context when closed.
 */
class CoroutineScopeCloseable(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
    /**
     * Each call repeats the same CoroutineLauncher.i call; nothing records that the scope was already closed.
     */
    override fun close() {
        coroutineContext.cancel(null)
    }
}
