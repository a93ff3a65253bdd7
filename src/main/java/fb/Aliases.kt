package fb

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.common.AppFonts
import app.ui.typography.TypeScale

/** The app's typography tokens under their scrambled name; A is the style of a type-scale token. */
object d_2 {
    @JvmStatic
    fun A(scale: TypeScale): TextStyle = TypeScale.styleFor(scale)

    private fun style(size: Int, weight: FontWeight) = TextStyle(fontSize = size.sp, fontWeight = weight, fontFamily = AppFonts.primary)

    /** The heading styles in three sizes (12, 14 and 16 sp, semibold), off the material typography. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(typography: androidx.compose.material.Typography): StyleSet =
        StyleSet(style(12, FontWeight.SemiBold), style(14, FontWeight.SemiBold), style(16, FontWeight.SemiBold))

    /** The body styles in three sizes (12, 14 and 16 sp), off the material typography. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(typography: androidx.compose.material.Typography): StyleSet =
        StyleSet(style(12, FontWeight.Normal), style(14, FontWeight.Normal), style(16, FontWeight.Normal))

    /** The sheet title style (18 sp, semibold). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun s(typography: androidx.compose.material.Typography, composer: Composer): TextStyle = style(18, FontWeight.SemiBold)

    /** The secondary line style (14 sp). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun j(typography: androidx.compose.material.Typography, composer: Composer): TextStyle = style(14, FontWeight.Normal)
}
