package app.dashboard.coroutines

import animation.AnimationState
import animation.LoadRequest

class SuspendingFetch(private val repository: AnimationState, private val request: LoadRequest) {
    /**
     * Returns whatever handle gives back for the request, unchanged.
     */
    suspend fun run() = repository.handle(request)
}
