package borders

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws a dashed outline of [shape] behind the content: a [width] stroke in [color], dashes of
 * [dashLength] with gaps of [gapLength].
 */
fun Modifier.dashedBorder(width: Dp, color: Color, shape: Shape, dashLength: Dp, gapLength: Dp): Modifier =
    drawBehind {
        val outline = shape.createOutline(size, layoutDirection, this)
        val dashEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()), 0f)
        drawOutline(outline, color, style = Stroke(width = width.toPx(), pathEffect = dashEffect))
    }
