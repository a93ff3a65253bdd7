package b0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import V.ComposeCalls

/**
 * material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
 * content) as the compiled-form code calls it: colors packed, elevations in dp, the content a
 * (Composer, Int) function, then the composer, changed flags and default mask (bit 0 modifier,
 * bit 1 shape, bit 2 color, bit 3 contentColor, bit 4 tonalElevation, bit 5 shadowElevation,
 * bit 6 border).
 */
@Suppress("ClassName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
object SurfaceCall {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        val surfaceContent = content as (Composer, Int) -> Unit
        val surfaceColor = if (mask and 0x4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
        Surface(
            modifier = if (mask and 0x1 != 0 || modifier == null) Modifier else modifier,
            shape = if (mask and 0x2 != 0 || shape == null) RectangleShape else shape,
            color = surfaceColor,
            contentColor = if (mask and 0x8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = if (mask and 0x10 != 0) Dp(0f) else Dp(tonalElevation),
            shadowElevation = if (mask and 0x20 != 0) Dp(0f) else Dp(shadowElevation),
            border = if (mask and 0x40 != 0) null else border
        ) { surfaceContent(currentComposer, 0) }
    }
}
