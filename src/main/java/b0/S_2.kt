package b0

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import V.ComposeCalls

/**
 * material Icon as the compiled-form code calls it: image, contentDescription, modifier, tint,
 * then the composer, the changed flags and Icon's default mask (bit 2 modifier, bit 3 tint).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object S_2 {
    @JvmStatic
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        ComposeCalls.run(composer) {
            Icon(
                painter, contentDescription,
                if (mask and 0x4 != 0 || modifier == null) Modifier else modifier,
                if (mask and 0x8 != 0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else Color(tint.toULong())
            )
        }

    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        ComposeCalls.run(composer) {
            Icon(
                imageVector, contentDescription,
                if (mask and 0x4 != 0 || modifier == null) Modifier else modifier,
                if (mask and 0x8 != 0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else Color(tint.toULong())
            )
        }

    /** [b] with a Color tint (the app's palette hands Colors, not packed Longs). */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, mask: Int) =
        b(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, mask)
}
