/*
 * Runs the request through the animation state, and only after handle returns does it notify the
 * callback, if one was given.
 */
package app.dashboard.coroutines

import androidx.compose.animation.core.AnimationState
import animation.FetchRequest
import app.async.CompletionCallback

class RunThenCallback(
    private val store: AnimationState<Any?, *>,
    private val request: FetchRequest,
    private val onDone: CompletionCallback?,
) {
    suspend fun run() {
        store.handle(request)
        onDone?.onComplete()
    }
}
