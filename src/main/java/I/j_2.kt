/*
 * Maps single-letter fields onto Compose's fixed Arrangement objects, and adds one function that
 * builds a spaced arrangement from a raw dp number.
 */
package I

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Arrangement's members under the names the compiled-form code uses (spacing in dp). */
@Suppress("ClassName")
object j_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /**
     * The Float is wrapped in Dp as is, so j(8f) gives spacedBy(8.dp). The result is
     * HorizontalOrVertical, so it fits both Row and Column.
     */
    @JvmStatic fun j(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
