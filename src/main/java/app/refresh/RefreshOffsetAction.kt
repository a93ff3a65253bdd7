/*
 * Snaps the shared animatable forward by delta, with no animation.
 */
package app.refresh

class RefreshOffsetAction(private val state: RefreshState, private val delta: Float) {
    suspend operator fun invoke() {
        delta.let { state.animatable.snapTo(state.animatable.value + it) }
    }
}
