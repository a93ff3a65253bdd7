/*
 * Gives screens named corner shapes as extension properties on both the material3 and the material
 * MaterialTheme objects, so either theme import reads the same radii. The two blocks mirror each
 * other name for name and radius for radius. Changing a radius in only one block makes the same
 * name differ by import. Each getter builds a new RoundedCornerShape on every read.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme as M3Theme
import androidx.compose.material.MaterialTheme as M2Theme

/*
 * The app's corner shapes, read off MaterialTheme (material3 or material) or handed a Shapes
 * that is not read.
 */

val M3Theme.cardShape: Shape get() = RoundedCornerShape(8.dp)
val M3Theme.containerShape: Shape get() = RoundedCornerShape(8.dp)
val M3Theme.itemShape: Shape get() = RoundedCornerShape(8.dp)
val M3Theme.smallShape: Shape get() = RoundedCornerShape(4.dp)
val M3Theme.iconShape: Shape get() = RoundedCornerShape(8.dp)
val M3Theme.bannerShape: Shape get() = RoundedCornerShape(12.dp)
val M3Theme.carouselShape: Shape get() = RoundedCornerShape(12.dp)
val M3Theme.buttonShape: Shape get() = RoundedCornerShape(6.dp)
val M3Theme.ctaButtonShape: Shape get() = RoundedCornerShape(6.dp)
val M3Theme.editButtonShape: Shape get() = RoundedCornerShape(6.dp)
val M3Theme.statCardShape: Shape get() = RoundedCornerShape(8.dp)
/**
 * Percent, not dp: 50 gives fully round ends at any height.
 */
val M3Theme.indicatorShape: Shape get() = RoundedCornerShape(50)
val M3Theme.chipShape: Shape get() = RoundedCornerShape(50)
val M3Theme.otpField: Shape get() = RoundedCornerShape(6.dp)

val M2Theme.cardShape: Shape get() = RoundedCornerShape(8.dp)
val M2Theme.containerShape: Shape get() = RoundedCornerShape(8.dp)
val M2Theme.itemShape: Shape get() = RoundedCornerShape(8.dp)
val M2Theme.smallShape: Shape get() = RoundedCornerShape(4.dp)
val M2Theme.iconShape: Shape get() = RoundedCornerShape(8.dp)
val M2Theme.bannerShape: Shape get() = RoundedCornerShape(12.dp)
val M2Theme.carouselShape: Shape get() = RoundedCornerShape(12.dp)
val M2Theme.buttonShape: Shape get() = RoundedCornerShape(6.dp)
val M2Theme.ctaButtonShape: Shape get() = RoundedCornerShape(6.dp)
val M2Theme.editButtonShape: Shape get() = RoundedCornerShape(6.dp)
val M2Theme.statCardShape: Shape get() = RoundedCornerShape(8.dp)
val M2Theme.indicatorShape: Shape get() = RoundedCornerShape(50)
val M2Theme.chipShape: Shape get() = RoundedCornerShape(50)
val M2Theme.otpField: Shape get() = RoundedCornerShape(6.dp)

/**
 * A default material3 Shapes, made once; defaultShapes() hands back this same object.
 */
val defaultShapes = Shapes()

fun defaultShapes(): Shapes = defaultShapes

fun Shapes.cornerShape(): Shape = RoundedCornerShape(8.dp)

fun indicatorShape(shapes: Shapes): Shape = RoundedCornerShape(50)

fun noteShape(shapes: Shapes): Shape = RoundedCornerShape(8.dp)

/**
 * Built with staticCompositionLocalOf, so a new provided value recomposes the whole provided
 * subtree rather than only the readers. With no provider, current gives the 8 dp default.
 */
val LocalCardShape: ProvidableCompositionLocal<Shape> = staticCompositionLocalOf { RoundedCornerShape(8.dp) }

@Composable
fun currentShape(local: ProvidableCompositionLocal<Shape>): Shape = local.current

object ChipShapes {
    /**
     * Both chip states get the same 8 dp shape, so the shape alone does not tell them apart.
     */
    fun basic(): Shape = RoundedCornerShape(8.dp)
    fun highlighted(): Shape = RoundedCornerShape(8.dp)
}
