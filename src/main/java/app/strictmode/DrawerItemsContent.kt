package app.strictmode

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons built once on first use and kept for every later read (the team profile's link icon). */
object DrawerItemsContent {
    @JvmStatic
    var link2Icon: ImageVector? = null
}
