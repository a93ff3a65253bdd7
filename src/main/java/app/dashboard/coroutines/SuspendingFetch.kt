/*
 * Suspends while the animation state handles the load request, and returns whatever handle
 * returns.
 */
package app.dashboard.coroutines

import androidx.compose.animation.core.AnimationState
import animation.LoadRequest

class SuspendingFetch(private val repository: AnimationState<Any?, *>, private val request: LoadRequest) {
    suspend fun run() = repository.handle(request)
}
