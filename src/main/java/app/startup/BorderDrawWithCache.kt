/*
 * Builds everything needed to draw a dashed border of the given shape, then hands it to
 * BorderDrawWithContent, which draws each frame. Rectangles get only a dashed stroke. Other
 * outlines also get their outer path and an inset copy of the shape, shifted so it sits centred
 * inside the original. Dp conversion, outline creation and path allocation all happen here in the
 * cache step, so the per-frame draw only reads the prepared values.
 */
package app.startup

import android.graphics.DashPathEffect
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toComposePathEffect as asComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class BorderDrawWithCache(
    val shape: Shape,
    val width: Dp,
    val dashOn: Dp,
    val dashOff: Dp,
    val brush: Brush
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(cache: CacheDrawScope): DrawResult {
        val outline: Outline = shape.createOutline(cache.size, cache.layoutDirection, cache)
        // A zero width becomes 1px rather than turning the border off. A negative width gives a
        // non-positive pixel value, so the check below leaves the stroke null.
        val borderWidthPx = if (width == 0.dp) 1f else cache.run { width.toPx() }
        var stroke: Stroke? = null
        var insetOutline: Outline? = null
        var outlinePath: Path? = null
        var offsetAmount = 0f
        var insetPath: Path? = null

        val dashOnPx = cache.run { dashOn.toPx() }
        val dashOffPx = cache.run { dashOff.toPx() }

        // When there is no positive width or one side is empty, stroke stays null and the content
        // block draws only the content.
        if (borderWidthPx > 0f && cache.size.minDimension > 0f) {

            if (outline is Outline.Rectangle) stroke = Stroke(
                width = borderWidthPx,
                pathEffect = DashPathEffect(floatArrayOf(dashOnPx, dashOffPx), 0f).asComposePathEffect()
            ) else {
                // Example with a 10px border: the stroke is 12px and the offset 4px, so the inset
                // shape is 8px smaller in each dimension. The wide stroke centred on it reaches
                // 2px past the outline, which is clipped away, and 10px inside it.
                val borderWidth = borderWidthPx * 1.2f
                offsetAmount = borderWidthPx - borderWidth / 2
                // Same shape, shrunk by the offset on every side
                insetOutline = shape.createOutline(
                    Size(cache.size.width - offsetAmount * 2, cache.size.height - offsetAmount * 2),
                    cache.layoutDirection,
                    cache
                )
                stroke = Stroke(
                    width = borderWidth,
                    pathEffect = DashPathEffect(floatArrayOf(dashOnPx, dashOffPx), 0f).asComposePathEffect()
                )

                outlinePath = when (outline) {
                    is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                    is Outline.Generic -> outline.path
                    else -> null
                }

                val inner = insetOutline
                // Simple rounded rects get no path here, because the content block draws them
                // directly with drawRoundRect and a translate.
                insetPath = if (inner is Outline.Rounded && !inner.roundRect.isSimple) {
                    Path().apply {
                        addRoundRect(inner.roundRect)
                        translate(Offset(offsetAmount, offsetAmount))
                    }
                } else if (inner is Outline.Generic) {
                    Path().apply { addPath(inner.path, Offset(offsetAmount, offsetAmount)) }
                } else {
                    null
                }
            }
        }

        return cache.onDrawWithContent(
            BorderDrawWithContent(
                stroke, insetOutline, outlinePath, brush, offsetAmount, insetPath, outline, dashOn, dashOff
            )
        )
    }
}
