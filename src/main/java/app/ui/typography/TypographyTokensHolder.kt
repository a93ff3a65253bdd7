package app.ui.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.common.AppFonts
import theme.TextStyleSet
import androidx.compose.material.Typography as M2Typography
import androidx.compose.material3.Typography as M3Typography

/**
 * The type scale as the screens read it: an entry's style, or a named style off a typography
 * that is not read. Handed the holder's own typography, the styles come in three sizes.
 */
object TypographyTokens {
    val BODY_1 = TypeScale.BODY_1
    val BODY_2 = TypeScale.BODY_2
    val CAPTION_1 = TypeScale.CAPTION_1
    val CAPTION_2 = TypeScale.CAPTION_2
    val EMPHASIS_1 = TypeScale.EMPHASIS_1
    val EMPHASIS_2 = TypeScale.EMPHASIS_2
    val EMPHASIS_4 = TypeScale.EMPHASIS_4
    val SUBTITLE_3 = TypeScale.SUBTITLE_3
    val SUBTITLE_4 = TypeScale.SUBTITLE_4

    val typography = M2Typography()

    private fun make(size: Int, weight: FontWeight) =
        TextStyle(fontSize = size.sp, fontWeight = weight, fontFamily = AppFonts.primary)

    private fun sizes(weight: FontWeight) = TextStyleSet(make(12, weight), make(14, weight), make(16, weight))

    fun styleOf(token: TypeScale): TextStyle = token.style
    fun styleFor(token: TypeScale): TextStyle = token.style
    fun style(token: TypeScale): TextStyle = token.style

    fun titleStyle(typography: M3Typography): TextStyle = make(16, FontWeight.SemiBold)
    fun bodyStyle(typography: M3Typography): TextStyle = make(14, FontWeight.Normal)
    fun smallBodyStyle(typography: M3Typography): TextStyle = make(12, FontWeight.Normal)
    fun getDisplayLargeStyle(typography: M3Typography): TextStyle = make(16, FontWeight.Medium)
    fun getBodyBaseStyle(typography: M3Typography): TextStyle = make(14, FontWeight.SemiBold)

    fun titleStyle(typography: M2Typography): TextStyleSet = sizes(FontWeight.SemiBold)
    fun bodyStyle(typography: M2Typography): TextStyleSet = sizes(FontWeight.Normal)
    fun labelStyle(typography: M2Typography): TextStyleSet = sizes(FontWeight.Medium)

    /** The heading the sheets read off the type scale in use (InfoBottomSheet's header). */
    class Headings(val heading5: TextStyle)

    @Composable
    fun current(): Headings = Headings(make(18, FontWeight.SemiBold))

    /** The display palette's label style (button labels). */
    class DisplayPalette(val label: TextStyle)

    fun createDisplayPalette(typography: M3Typography): DisplayPalette = DisplayPalette(make(14, FontWeight.SemiBold))
}
