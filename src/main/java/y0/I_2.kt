package y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

/** ColorKt.Color(...) and RectangleShape under the names the compiled-form code uses. */
object I_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun e(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    /** ColorKt.toArgb(color). */
    @JvmStatic fun E(color: Color): Int = color.toArgb()
}
