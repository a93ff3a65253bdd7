package V

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.ui.unit.Dp

/** material3 ripple(bounded, radius) as the compiled-form code calls it: radius in dp, default mask, bounded. */
@Suppress("ClassName")
object RippleCall {
    @JvmStatic
    fun a(radius: Float, mask: Int, bounded: Boolean): IndicationNodeFactory = ripple(
        bounded = if (mask and 0x1 != 0) true else bounded,
        radius = if (mask and 0x2 != 0) Dp.Unspecified else Dp(radius)
    )
}
