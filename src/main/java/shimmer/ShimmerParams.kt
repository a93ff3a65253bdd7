/*
 * Bundles a theme and spec with a mutable bounds flow that the composable writes and the collector
 * reads. Equality and hash use theme and effect only, so two params differing only in bounds
 * compare equal.
 */
package shimmer

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.MutableStateFlow

internal class ShimmerParams(
    @JvmField val theme: ShimmerTheme,
    val effect: ShimmerSpec,
    brushState: Rect?,
) {
    val brushState: MutableStateFlow<Rect?> = MutableStateFlow(brushState)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ShimmerParams::class.java != other.javaClass) return false

        other as ShimmerParams

        if (theme != other.theme) return false
        if (effect != other.effect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + effect.hashCode()
        return result
    }
}
