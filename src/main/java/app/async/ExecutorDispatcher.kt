/*
 * Base dispatcher that is also Closeable; its Key lets a lookup by CoroutineDispatcher.Key return
 * it through a safe cast.
 */
package app.async

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

abstract class ExecutorDispatcher : CoroutineDispatcher(), Closeable {
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<CoroutineDispatcher, ExecutorDispatcher>(
        CoroutineDispatcher.Key,
        { it as? ExecutorDispatcher }
    )
}
