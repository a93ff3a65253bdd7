package b0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.ui.graphics.Color

/**
 * material3 TopAppBarColors as the compiled-form code builds it: six packed colors (container,
 * scrolled container, navigation icon, title, action icons, subtitle). The material3 on the class
 * path has no subtitle color, so [colors] hands on the first five.
 */
@Suppress("ClassName")
class TopAppBarColorValues(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Long,
    @JvmField val f: Long
) {
    @OptIn(ExperimentalMaterial3Api::class)
    fun colors(): TopAppBarColors =
        TopAppBarColors(Color(a.toULong()), Color(b.toULong()), Color(c.toULong()), Color(d.toULong()), Color(e.toULong()))
}
