package fb

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import theme.AppShapes

/**
 * The app's shapes under their scrambled name: [a] the Material 3 shapes the screens read, and
 * the shape functions that take them with the composer ([f] the rounded card and logo corners).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object b_2 {
    @JvmField val a: Shapes = AppShapes.shapes

    @JvmStatic fun f(shapes: Shapes, composer: Composer): Shape = AppShapes.medium(shapes, composer)
}
