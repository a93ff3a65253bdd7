/*
 * Animates the shared refresh offset back to zero, suspending until it finishes.
 */
package app.refresh

class RefreshResetAction(private val state: RefreshState) {
    suspend operator fun invoke() = state.animatable.animateTo(0f)
}
