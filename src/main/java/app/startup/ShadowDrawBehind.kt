/*
 * Draws a soft shadow behind the content by painting a rounded rectangle the size of the drawing
 * area with a framework shadow layer. Because the fill is transparent, only the blurred, offset
 * shadow shows.
 */
package app.startup

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class ShadowDrawBehind(
    val color: Color,
    val alpha: Float,
    val blurRadius: Dp,
    val offsetX : Dp,
    val offsetY : Dp,
    val cornerRadius: Dp
): (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {

        // The alpha argument replaces whatever alpha the colour carries, but only for the shadow
        // colour.
        val shadowColor = color.copy(alpha = alpha).toArgb()
        val transparentColor = color.copy(alpha = 0f).toArgb()
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            // Transparent fill, so only the shadow layer is visible
            this.color = transparentColor
            // Blur and offsets are converted from Dp with the scope's density, giving the pixel
            // values the framework paint expects.
            setShadowLayer(
                scope.run { blurRadius.toPx() },
                scope.run { offsetX.toPx() },
                scope.run { offsetY.toPx() },
                shadowColor
            )
        }

        val (width, height) = scope.size
        scope.drawIntoCanvas { canvas ->
            canvas.drawRoundRect(
                0f,
                0f,
                width,
                height,
                scope.run { cornerRadius.toPx() },
                scope.run { cornerRadius.toPx() },
                paint
            )
        }
    }

}
