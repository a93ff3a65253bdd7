package fb

import androidx.compose.ui.text.TextStyle
import app.ui.typography.TypeScale

/** The app's type scale (body-2, caption-2, emphasis-3, ...) under its scrambled name. */
typealias a_2 = TypeScale

/** The app's typography tokens under their scrambled name; A is the style of a type-scale token. */
object d_2 {
    @JvmStatic
    fun A(scale: TypeScale): TextStyle = TypeScale.styleFor(scale)
}
