/*
 * Exposes the Compose fade and vertical slide transitions as static calls: the fades take a
 * nullable spec plus a mask and choose between the library's default fade and the caller's spec,
 * while the slides pass the caller's offset function straight through by name.
 */
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn as composeFadeIn
import androidx.compose.animation.fadeOut as composeFadeOut
import androidx.compose.animation.slideInVertically as composeSlideInVertically
import androidx.compose.animation.slideOutVertically as composeSlideOutVertically

/** fadeIn / fadeOut / slideInVertically / slideOutVertically as the callers use them (mask bit 0: default spec). */
object Transitions {
    /**
     * Example: mask 1 gives the default fade whatever spec is passed. Mask 0 with a spec uses that
     * spec. Mask 0 with a null spec still falls back to the default fade.
     */
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (mask and 1 != 0 || animationSpec == null) composeFadeIn() else composeFadeIn(animationSpec)

    @JvmStatic
    fun fadeOut(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (mask and 1 != 0 || animationSpec == null) composeFadeOut() else composeFadeOut(animationSpec)

    @JvmStatic
    fun slideInVertically(initialOffsetY: (Int) -> Int): EnterTransition = composeSlideInVertically(initialOffsetY = initialOffsetY)

    @JvmStatic
    fun slideOutVertically(targetOffsetY: (Int) -> Int): ExitTransition = composeSlideOutVertically(targetOffsetY = targetOffsetY)
}
