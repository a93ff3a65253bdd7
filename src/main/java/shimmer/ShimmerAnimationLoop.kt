/*
 * Animates shared progress toward 1, suspending until finished or cancelled.
 */
package shimmer

internal class ShimmerAnimationLoop(
    private val effect: ShimmerSpec,
) {

    suspend fun run() {
        effect.progress.animateTo(
            targetValue = 1.0f, animationSpec = effect.animationSpec
        )
    }
}
