/*
 * Runs the block in the given scope and settles the completer: a result goes to set, a failure to
 * setException, and cancellation sets isCancelled and cancels the underlying future with
 * interruption.
 */
package app.util5

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Runs `block` and reports its result, failure or cancellation to the completer.
 */
class FutureCompletionTask(
    private val block: suspend CoroutineScope.() -> Any?,
    private val completer: Completer<Any?>
) {

    suspend fun run(receiver: CoroutineScope) {
        try {
            val result = receiver.block()
            completer.set(result)
        } catch (cancellation: CancellationException) {
            completer.isCancelled = true
            if (completer.future?.future?.cancel(true) == true) {
                // release the completer's references
                completer.resolver = null
                completer.future = null
                completer.tag = null
            }
        } catch (throwable: Throwable) {
            completer.setException(throwable)
        }
    }
}
