package V

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * material3 Icon as the compiled-form code calls it: painter, contentDescription, modifier, tint,
 * then the composer, the changed flags and the default mask (bit 2 modifier, bit 3 tint).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object IconCall {
    @JvmStatic
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        ComposeCalls.run(composer) {
            Icon(
                painter, contentDescription,
                if (mask and 0x4 != 0 || modifier == null) Modifier else modifier,
                if (mask and 0x8 != 0) LocalContentColor.current else Color(tint.toULong())
            )
        }
}
