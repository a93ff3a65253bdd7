/*
 * Builds the text styles the screens ask for by use. Each one is a TextStyle in the primary app
 * font at one size (12, 14, 16 or 18 sp) and one weight, some with an AppColors colour copied on
 * top. Every style member goes through make, so the font family is set in one place, and a new
 * style is built on each call, the three property getters included. One default material3
 * Typography is kept for callers that need the holder itself. The TypeScale members hand over a
 * token's own style, or the style styleForToken finds by name.
 */
package theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.common.AppColors
import app.ui.common.AppFonts
import app.ui.typography.TypeScale
import app.ui.typography.styleForToken

/**
 * The app's text styles by use. The typography argument the callers pass is not read: every
 * style is the app font at a fixed size and weight.
 */
object AppTypography {
    /**
     * Made once with the object; instance, typography and typography() all return this same
     * default Typography.
     */
    val theme = Typography()
    val instance: Typography get() = theme

    val typography: Typography get() = theme

    fun typography(): Typography = theme

    /**
     * The one place the font family is set, so changing AppFonts.primary changes every style here
     * except those taken from a TypeScale token. Size and weight come from the caller, and colour
     * stays unset unless the caller copies one in.
     */
    private fun make(size: TextUnit, weight: FontWeight) =
        TextStyle(fontSize = size, fontWeight = weight, fontFamily = AppFonts.primary)

    /**
     * The 18 sp group: heading, headingStyle and headerStyle are Bold, while sheetTitle and digit
     * are SemiBold.
     */
    fun heading(typography: Any?, composer: Composer): TextStyle = make(18.sp, FontWeight.Bold)
    fun headingStyle(typography: Any?, composer: Composer): TextStyle = make(18.sp, FontWeight.Bold)
    fun headerStyle(typography: Any?, composer: Composer): TextStyle = make(18.sp, FontWeight.Bold)
    fun sheetTitle(typography: Any?, composer: Composer): TextStyle = make(18.sp, FontWeight.SemiBold)
    fun summaryValue(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold)
    fun summaryLabel(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.Normal)
    fun summaryHint(typography: Any?, composer: Composer): TextStyle = make(12.sp, FontWeight.Normal)
    fun chipStyle(typography: Any?, composer: Composer): TextStyle = make(12.sp, FontWeight.Medium)
    fun smallStyle(typography: Any?, composer: Composer): TextStyle = make(12.sp, FontWeight.Normal)
    /**
     * copy keeps the font, size and weight from make and sets only the colour, so linkStyle and
     * link give equal 14 sp SemiBold styles in AppColors.link.
     */
    fun linkStyle(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold).copy(color = AppColors.link)
    fun title(typography: Any?, composer: Composer): TextStyle = make(16.sp, FontWeight.SemiBold)
    fun titleStyle(typography: Any?, composer: Composer): TextStyle = make(16.sp, FontWeight.SemiBold)
    /**
     * Takes no Composer, unlike title and titleStyle, yet returns the same 16 sp SemiBold style.
     */
    fun titleStyles(typography: Any?): TextStyle = make(16.sp, FontWeight.SemiBold)
    fun bannerStyle(typography: Any?, composer: Composer): TextStyle = make(16.sp, FontWeight.Bold)
    fun body(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.Normal)
    @JvmStatic
    fun bodyStyle(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.Normal)
    fun bodyStrong(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold)
    fun emphasis(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold)
    fun accentStyle(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold).copy(color = AppColors.accent)
    fun link(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold).copy(color = AppColors.link)
    fun button(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold)
    fun buttonStyle(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold)
    fun inputStyle(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.Normal)
    fun digit(typography: Any?, composer: Composer): TextStyle = make(18.sp, FontWeight.SemiBold)
    fun label(typography: Any?): TextStyle = make(12.sp, FontWeight.Medium)
    fun label(typography: Any?, composer: Composer): TextStyle = make(12.sp, FontWeight.Medium)
    fun labelStyle(typography: Any?, composer: Composer): TextStyle = make(12.sp, FontWeight.Medium)
    fun caption(typography: Any?, composer: Composer): TextStyle = make(12.sp, FontWeight.Normal)
    fun captionStyle(typography: Any?, composer: Composer): TextStyle = make(12.sp, FontWeight.Normal)
    fun dividerStyle(typography: Any?, composer: Composer): TextStyle = make(12.sp, FontWeight.Normal)
    fun errorStyle(typography: Any?, composer: Composer): TextStyle = make(12.sp, FontWeight.Normal).copy(color = AppColors.errorText)

    /**
     * These are getters, not stored values: each read builds a new TextStyle, so two reads give
     * equal but separate objects.
     */
    val bodyText: TextStyle get() = make(14.sp, FontWeight.Normal)
    val otpDigitText: TextStyle get() = make(18.sp, FontWeight.SemiBold)
    val buttonText: TextStyle get() = make(14.sp, FontWeight.SemiBold)

    fun style(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.Normal)
    fun selectedStyle(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold).copy(color = AppColors.accent)
    fun actionStyle(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold).copy(color = AppColors.actionColor)
    fun regularTextStyle(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.Normal)
    fun emphasisTextStyle(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.SemiBold)
    fun subtitleStyle(typography: Any?, composer: Composer): TextStyle = make(14.sp, FontWeight.Medium)
    fun bannerTitle(typography: Any?, composer: Composer): TextStyle = make(16.sp, FontWeight.Bold)
    fun bannerSubtitle(typography: Any?, composer: Composer): TextStyle = make(12.sp, FontWeight.Normal)
    /**
     * Three Normal-weight sizes, 12, 14 and 16 sp, passed to TextStyleSet as its three arguments
     * in that order.
     */
    fun scaleOf(typography: Any?): TextStyleSet =
        TextStyleSet(make(12.sp, FontWeight.Normal), make(14.sp, FontWeight.Normal), make(16.sp, FontWeight.Normal))

    /**
     * These four return the token's style unchanged, so they bypass make and the app font it sets.
     */
    fun style(token: TypeScale): TextStyle = token.style
    fun styleFor(token: TypeScale): TextStyle = token.style
    fun styleOf(token: TypeScale): TextStyle = token.style
    fun textStyle(token: TypeScale): TextStyle = token.style
    /**
     * The style is looked up by its token name through styleForToken, and that function decides
     * what an unknown name gives.
     */
    fun tokenStyle(name: String): TextStyle = styleForToken(name)
}

/**
 * The app's button text styles; the typography is not read.
 */
fun buttonTypography(typography: Any?): AppTypography = AppTypography
