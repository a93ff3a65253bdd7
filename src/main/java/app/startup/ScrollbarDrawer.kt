/*
 * Computes a scrollbar thumb from the scroll state and the drawn height, then draws it after the
 * content through ConditionalCircleDraw. No thumb is drawn when maxValue is zero.
 */
package app.startup

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

class ScrollbarDrawer(private val scrollState: ScrollState) :
    (CacheDrawScope, Boolean, Boolean, Float, Color, () -> Float) -> DrawResult {

    override fun invoke(
        scope: CacheDrawScope, isScrolling: Boolean, isVisible: Boolean,
        thickness: Float, color: Color, alpha: () -> Float
    ): DrawResult {
        val maxValue = scrollState.maxValue
        val reachable = maxValue > 0

        val viewHeight = scope.size.height
        val totalHeight = maxValue + viewHeight

        // Thumb length is the visible share of the total height. With a 500px view and maxValue
        // 1500, the total is 2000 and the thumb is 125px. At value 1500 the position is 375, so
        // the thumb ends at 500.
        val scrollbarHeight = (viewHeight / totalHeight) * viewHeight
        val scrollbarPosition = (scrollState.value / totalHeight) * viewHeight

        val onX = if (isVisible) scope.size.width - thickness else 0f
        // When isScrolling is set, the position is measured from the bottom instead, so the same
        // example gives y 0. When isVisible is set, the thumb sits at the right edge, otherwise at
        // x 0.
        val onY = if (isScrolling) scope.size.height - scrollbarPosition - scrollbarHeight else scrollbarPosition

        val thumb = ConditionalCircleDraw(
            enabled = reachable,
            color = color,
            topLeft = Offset(onX, onY),
            size = Size(thickness, scrollbarHeight),
            alpha = alpha
        )
        return scope.onDrawWithContent {
            drawContent()
            thumb(this)
        }
    }

}
