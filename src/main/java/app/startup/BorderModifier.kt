/*
 * Adds a dashed, shaped border drawn over the content. The cache block is remembered per parameter
 * set, so it is rebuilt only when the shape, width, dash lengths or brush change. drawWithCache
 * reruns it when the size changes.
 */
package app.startup

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun Modifier.border(brush: Brush, width: Dp, dashOn: Dp, dashOff: Dp, shape: Shape) = composed {
    val drawBlock = remember(shape, width, dashOn, dashOff, brush) {
        BorderDrawWithCache(shape, width, dashOn, dashOff, brush)
    }
    this.then(Modifier.drawWithCache(drawBlock))
}
