package u1

import androidx.compose.ui.graphics.vector.ImageVector

/** a_2.a caches the "Filled.Add" icon the coins chip builds on first use. */
@Suppress("ClassName")
object a_2 {
    @JvmField
    var a: ImageVector? = null
}
