/*
 * Draws the content, then a dashed border on top of it, using values prepared by
 * BorderDrawWithCache. A non-rectangular outline gets two layers. The first is a wide dashed
 * stroke along the inset shape, clipped to the outer outline so only its inner part shows. The
 * second is a zero-width dashed hairline along the outline itself. Rectangles, and any case
 * without an inset outline or outer path, fall back to a single dashed rectangle drawn inside the
 * bounds.
 */
package app.startup

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toComposePathEffect as asComposePathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.Dp

class BorderDrawWithContent(
    val stroke: Stroke?,
    val insetOutline: Outline?,
    val outlinePath: Path?,
    val brush: Brush,
    val offsetAmount: Float,
    val insetPath: Path?,
    val outline: Outline,
    val dashOn: Dp,
    val dashOff: Dp
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // A null stroke means the cache step saw a zero-size area or a non-positive width, so
        // nothing beyond the content is drawn.
        val borderStroke = stroke ?: return
        val inner = insetOutline
        val borderPath = outlinePath
        if (inner != null && borderPath != null) {
            // A simple round rect has the same circular radius on all four corners, which is why
            // only the top-left radius is passed to drawRoundRect below.
            val isSimpleRounded = inner is Outline.Rounded && inner.roundRect.isSimple
            val innerPath = insetPath

            // Wide dashed stroke, clipped to the outline
            scope.withTransform({
                // The clip is set before the translate, so it stays in untranslated coordinates
                // and matches the outer outline while the inset shape is moved by offsetAmount.
                clipPath(borderPath)
                if (isSimpleRounded) translate(offsetAmount, offsetAmount)
            }) {
                if (isSimpleRounded) {
                    val roundRect = inner.roundRect
                    drawRoundRect(
                        brush = brush,
                        topLeft = Offset(roundRect.left, roundRect.top),
                        size = Size(roundRect.width, roundRect.height),
                        cornerRadius = roundRect.topLeftCornerRadius,
                        style = borderStroke
                    )
                } else if (innerPath != null) {
                    // Non-simple rounded shapes and generic shapes use the path the cache step
                    // already shifted by offsetAmount, so no translate is applied to them.
                    drawPath(innerPath, brush, style = borderStroke)
                }
            }

            // Hairline dashed stroke along the outline itself
            val width = scope.size.width
            val height = scope.size.height
            scope.withTransform({
                // A stroke width of 0 below gives a one-pixel hairline, and this clip keeps it
                // inside the drawing bounds.
                clipRect(0f, 0f, width, height, ClipOp.Intersect)
            }) {
                if (isSimpleRounded) {
                    val roundRect = (outline as Outline.Rounded).roundRect
                    drawRoundRect(
                        brush = brush,
                        topLeft = Offset(roundRect.left, roundRect.top),
                        size = Size(roundRect.width, roundRect.height),
                        cornerRadius = roundRect.topLeftCornerRadius,
                        style = Stroke(
                            width = 0f,
                            pathEffect = DashPathEffect(
                                floatArrayOf(dashOn.toPx(), dashOff.toPx()), 0f
                            ).asComposePathEffect()
                        )
                    )
                } else {
                    drawPath(
                        borderPath,
                        brush,
                        style = Stroke(
                            width = 0f,
                            pathEffect = DashPathEffect(
                                floatArrayOf(dashOn.toPx(), dashOff.toPx()), 0f
                            ).asComposePathEffect()
                        )
                    )
                }
            }
            return
        }

        val strokeWidth = borderStroke.width
        // Insetting by half the stroke keeps the whole stroke inside the bounds. For example, a
        // 4px stroke on a 100x50 area draws a 96x46 rect at (2,2), and its outer edge lands
        // exactly on 0..100 and 0..50.
        val halfBorder = strokeWidth / 2
        scope.drawRect(
            brush = brush,
            topLeft = Offset(halfBorder, halfBorder),
            size = Size(
                scope.drawContext.size.width - strokeWidth,
                scope.drawContext.size.height - strokeWidth
            ),
            style = borderStroke
        )
    }
}
