package app.glue

import app.channels.EventChannel
import app.flows.Flows
import app.flows.TrackedFlow
import app.markers.CompletionMarker
import app.progress.ProgressSource
import kotlin.jvm.internal.E_2

/**
 * Hands the progress flow of [source] to [callback] when [owner] is enabled and fails if the
 * callback returned without collecting it.
 */
suspend fun collectProgress(
    owner: ProgressOwner,
    callback: suspend (Any?) -> Unit,
    source: ProgressSource,
) {
    // When the owner is disabled, the callback is never invoked.
    if (owner.isEnabled) {
        // Marks whether the progress flow was collected.
        val c = E_2(0)
        val mutableMovieModel = Flows.fromChannel(source.channel as EventChannel)
        val coroutineScopeBuilder = CompletionMarker(1, c, null)
        val exitResourceManager = TrackedFlow(mutableMovieModel, coroutineScopeBuilder)
        callback(exitResourceManager)
        // c.a is true only if the flow handed to the callback was collected before it returned;
        // otherwise this throws IllegalStateException.
        if (c.a) {
            return
        }
        throw IllegalStateException("You must collect the progress flow")
    }
}
