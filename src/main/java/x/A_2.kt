package x

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/**
 * The enter/exit transitions of androidx.compose.animation as the compiled-form code calls them:
 * the animation spec (null = the default spring) and the default mask; [i] slides in by the
 * offset the given function gives for the full width.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object A_2 {
    /** fadeIn(). */
    @JvmStatic fun c(spec: Any?, mask: Int): EnterTransition = fadeIn()

    /** fadeOut(). */
    @JvmStatic fun d(spec: Any?, mask: Int): ExitTransition = fadeOut()

    /** scaleIn(). */
    @JvmStatic fun e(spec: Any?, mask: Int): EnterTransition = scaleIn()

    /** scaleOut(). */
    @JvmStatic fun f(): ExitTransition = scaleOut()

    /** slideInHorizontally(initialOffsetX = offset). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun i(offset: Function1<*, *>): EnterTransition =
        slideInHorizontally(initialOffsetX = offset as (Int) -> Int)

    /** slideOutHorizontally(). */
    @JvmStatic fun k(spec: Any?, mask: Int): ExitTransition = slideOutHorizontally()

    /** expandVertically(). */
    @JvmStatic fun b(): EnterTransition = expandVertically()

    /** shrinkVertically(). */
    @JvmStatic fun h(): ExitTransition = shrinkVertically()
}
