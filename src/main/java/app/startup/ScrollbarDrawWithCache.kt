/*
 * Adapts a ScrollbarDrawer to drawWithCache by fixing its scrolling, visibility, thickness and
 * colour arguments. It passes alpha::value instead of the current value, so the thumb reads the
 * animating alpha each time it is drawn.
 */
package app.startup

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

class ScrollbarDrawWithCache(
    val scrollbarDrawer: ScrollbarDrawer,
    val isScrolling: Boolean,
    val isVisible: Boolean,
    val thickness: Float,
    val color: Color,
    val alpha: Animatable<Float, AnimationVector1D>

): (CacheDrawScope) -> DrawResult {

    override fun invoke(scope: CacheDrawScope): DrawResult =
        scrollbarDrawer(scope, isScrolling, isVisible, thickness, color, alpha::value)

}
