package compose.ui.graphics

import androidx.compose.ui.graphics.RectangleShape as ComposeRectangleShape
import androidx.compose.ui.graphics.Shape

/** ColorKt.Color(argb) (as the packed value) and RectangleShape under the names the callers use. */
object Graphics {
    @JvmField val rectangleShape: Shape = ComposeRectangleShape
    @JvmField val RectangleShape: Shape = ComposeRectangleShape

    @JvmStatic fun Color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmStatic fun color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
