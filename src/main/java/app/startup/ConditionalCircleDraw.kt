/*
 * Draws a filled rectangle at a fixed position and size, but only when enabled. It calls alpha at
 * draw time, so an animated value is read on every frame.
 */
package app.startup

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ConditionalCircleDraw(
    val enabled: Boolean,
    val color: Color,
    val topLeft: Offset,
    val size: Size,
    val alpha: () -> Float
): (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {

        if (enabled) scope.drawRect(color = color, topLeft = topLeft, size = size, alpha = alpha())
    }
}
