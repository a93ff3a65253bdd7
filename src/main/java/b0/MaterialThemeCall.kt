package b0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import V.ComposeCalls

/**
 * material3 MaterialTheme(colorScheme, shapes, typography, content) as the compiled-form code calls
 * it: the content a (Composer, Int) function, then the composer, changed flags and default mask
 * (bit 0 colorScheme, bit 1 shapes, bit 2 typography keep the enclosing theme's).
 */
@Suppress("ClassName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
object MaterialThemeCall {
    @JvmStatic
    fun b(colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography?, content: Any, composer: Composer, changed: Int, mask: Int) =
        ComposeCalls.run(composer) {
            val themeContent = content as (Composer, Int) -> Unit
            MaterialTheme(
                colorScheme = if (mask and 0x1 != 0 || colorScheme == null) MaterialTheme.colorScheme else colorScheme,
                shapes = if (mask and 0x2 != 0 || shapes == null) MaterialTheme.shapes else shapes,
                typography = if (mask and 0x4 != 0 || typography == null) MaterialTheme.typography else typography
            ) { themeContent(currentComposer, 0) }
        }
}
