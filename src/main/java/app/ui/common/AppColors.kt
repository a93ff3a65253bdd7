/*
 * Maps each UI use to a colour, and builds the text styles that carry those colours. Nearly every
 * property aliases a few base values: the ColorToken colours, PrimaryTextColor, BodyColor,
 * SecondaryGray, Color.White and a handful of literal ARGB colours. Changing a base value
 * recolours all of its aliases, while reassigning one alias changes only that name. Every style
 * helper goes through the private style builder with the AppFonts.primary family. The lookup
 * functions resolve a ColorToken, or a token name, to its colour.
 */
package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import theme.BodyColor
import theme.ColorToken
import theme.PrimaryTextColor
import theme.SecondaryGray
/**
 * The app's colours by use, and the text styles that carry them. Token lookups go through
 * ColorToken; a name no token has gives Color.Unspecified, so the text keeps its style's colour.
 */
object AppColors {
    /**
     * Primary and accent both read ColorToken.PRIMARY.color, so they always hold the same colour.
     * PrimaryDark and BenefitText are fixed literals that no token change moves.
     */
    val Primary = ColorToken.PRIMARY.color
    val PrimaryDark = Color(0xFF006AC2)
    val MutedForeground = ColorToken.MUTED_FOREGROUND.color
    val BenefitText = Color(0xFF445578)

    // text
    val primaryText = PrimaryTextColor
    /**
     * Every name from here down to labelText is an alias of primaryText, which is
     * PrimaryTextColor.
     */
    val textPrimary = primaryText
    val primaryTextColor = primaryText
    val titlePrimary = primaryText
    val titleText = primaryText
    val titleColor = primaryText
    val headingText = primaryText
    val headerText = primaryText
    val sheetTitle = primaryText
    val questionText = primaryText
    val companyName = primaryText
    val checklistText = primaryText
    val labelText = primaryText
    /**
     * bodyText and the four names after it share BodyColor. The chipText and buttonContentColor
     * entries also use it.
     */
    val bodyText = BodyColor
    val bodyTextColor = bodyText
    val messageText = bodyText
    val sheetTextColor = bodyText
    val buttonContentColor = bodyText
    /**
     * This group reads ColorToken.MUTED_FOREGROUND directly rather than through MutedForeground,
     * but both resolve to the same token colour.
     */
    val secondaryText = ColorToken.MUTED_FOREGROUND.color
    val textSecondary = secondaryText
    val secondaryTextColor = secondaryText
    val subtitleText = secondaryText
    val subtitleColor = secondaryText
    val captionText = secondaryText
    val infoText = secondaryText
    val textMuted = secondaryText
    val dividerText = secondaryText
    val tabText = secondaryText
    val summaryDefaultColor = secondaryText
    val textColor = secondaryText
    /**
     * bodySecondary is the only text colour taken from the BenefitText literal.
     */
    val bodySecondary = BenefitText
    /**
     * Hint, muted-icon, arrow and lock tints all resolve to SecondaryGray.
     */
    val hintText = SecondaryGray
    val hintTextColor = hintText
    val iconMuted = hintText
    /**
     * greyText is a standalone literal that no other name aliases.
     */
    val greyText = Color(0xFFA39E9E)

    // accent
    val accent = ColorToken.PRIMARY.color
    /**
     * Without this JvmName, the getter of primary and the getter of Primary would both compile to
     * getPrimary and clash. Java callers reach this one as getPrimaryAccent.
     */
    @get:JvmName("getPrimaryAccent")
    val primary = accent
    val accentColor = accent
    val accentText = accent
    val actionColor = accent
    val actionText = accent
    val brandPrimary = accent
    val buttonPrimary = accent
    val buttonBackground = accent
    val proceedButton = accent
    val boostButton = accent
    val link = accent
    val linkColor = accent
    val linkText = accent
    val iconTint = accent
    val iconTintColor = accent
    val checkTint = accent
    val selectedTint = accent
    val fieldAccent = accent
    val focusedOutline = accent
    val progressColor = accent
    val refreshIndicator = accent
    val chipSelectedText = accent
    /**
     * The banner gradient runs from accent to PrimaryDark. cardShadow and upgradeGradientEnd reuse
     * PrimaryDark.
     */
    val bannerGradientStart = accent
    val bannerGradientEnd = PrimaryDark
    val cardShadow = PrimaryDark
    /**
     * Content drawn on accent surfaces is Color.White, not a token, so it stays white whatever
     * PRIMARY becomes.
     */
    val onPrimary = Color.White
    val buttonText = Color.White
    val bannerTextColor = Color.White
    val callBannerText = Color.White
    val promoText = Color.White
    /**
     * The call banner's background is the primary text colour, and its text (callBannerText) is
     * white.
     */
    val callBannerBackground = primaryText
    val chipText = bodyText

    // lines and surfaces
    val divider = ColorToken.BORDER.color
    /**
     * Every line, outline and border name, buttonDisabled included, resolves to ColorToken.BORDER.
     */
    val dividerColor = divider
    val dividerBackground = divider
    val border = divider
    val borderColor = divider
    val borderDefault = divider
    val borderBrush = divider
    val cardBorder = divider
    val logoBorder = divider
    val filterBorder = divider
    val outlineColor = divider
    val unfocusedOutline = divider
    val buttonOutline = divider
    val dragHandle = divider
    val buttonDisabled = divider
    /**
     * MUTED and MUTED2 are separate tokens. Cancel, chip and badge backgrounds follow MUTED, while
     * the other muted surfaces follow MUTED2.
     */
    val cancelButton = ColorToken.MUTED.color
    val chipBackground = ColorToken.MUTED.color
    val badgeBackground = ColorToken.MUTED.color
    val iconBackgroundColor = ColorToken.MUTED2.color
    val neutralLight = ColorToken.MUTED2.color
    val screenBackground = ColorToken.MUTED2.color
    /**
     * These surfaces and backgroundColor are fixed white, independent of any token.
     */
    val surfaceDefault = Color.White
    val unselectedBackground = Color.White
    val selectedBackground = ColorToken.MUTED2.color
    val withinLimitBackground = ColorToken.MUTED2.color
    val remainingBackground = ColorToken.MUTED2.color

    // states
    val errorColor = ColorToken.DESTRUCTIVE.color
    /**
     * All error and alert names resolve to ColorToken.DESTRUCTIVE.
     */
    val errorText = errorColor
    val errorBorder = errorColor
    val errorOutline = errorColor
    val requiredMark = errorColor
    val alertIcon = errorColor
    val alertText = errorColor
    val logoutRed = errorColor
    val removeAction = errorColor
    /**
     * exceededBackground and specialPrice are literals that the status pairs below reuse.
     */
    val exceededBackground = Color(0xFFFDECEA)
    val specialPrice = Color(0xFF2E7D32)
    /**
     * Warning background and warning content read two different tokens, WARNING and
     * WARNING_FOREGROUND.
     */
    val warningBackground = ColorToken.WARNING.color
    val warningSurface = ColorToken.WARNING.color
    val warningContent = ColorToken.WARNING_FOREGROUND.color
    val warningText = ColorToken.WARNING_FOREGROUND.color

    // AppDimens names
    val primaryColor = accent
    /**
     * These names repeat colours already defined above and add no new values.
     */
    val primaryButton = accent
    val buttonColor = accent
    val highlightColor = accent
    val upgradeAccent = accent
    val upgradeGradientStart = accent
    val upgradeGradientEnd = PrimaryDark
    val progressIndicator = accent
    val onPrimaryColor = Color.White
    val avatarText = Color.White
    val avatarBackground = accent
    val labelTextColor = primaryText
    val emptyStateTitle = primaryText
    val warningTextColor = warningText
    val outline = divider
    val strokeColor = divider
    val basicStrokeColor = divider
    val cardBorderColor = divider
    val menuBorderColor = divider
    val premiumStrokeColor = accent
    val arrowTint = hintText
    val lockIconTint = hintText
    val backgroundColor = Color.White
    val alternateRowColor = ColorToken.MUTED2.color
    val boostCardBackground = ColorToken.MUTED2.color
    val boostedCardBackground = ColorToken.MUTED2.color
    val cohortBannerColor = ColorToken.MUTED2.color
    /**
     * positiveColor, statusLive and VERIFIED_COLOR all follow specialPrice.
     */
    val positiveColor = specialPrice
    val statusLive = specialPrice
    /**
     * statusLiveBackground is a literal, and VERIFIED_BG_COLOR reuses it.
     */
    val statusLiveBackground = Color(0xFFE8F5E9)
    val statusRejected = errorColor
    val statusRejectedBackground = exceededBackground
    val statusDefault = secondaryText
    val statusDefaultBackground = ColorToken.MUTED.color
    /**
     * Verified uses the live pair, in-progress and under-review share the warning pair, and
     * rejected uses errorColor on exceededBackground. Changing one source therefore moves every
     * status built from it.
     */
    val VERIFIED_COLOR = specialPrice
    val VERIFIED_BG_COLOR = statusLiveBackground
    val IN_PROGRESS_COLOR = warningText
    val IN_PROGRESS_BG_COLOR = warningBackground
    val UNDER_REVIEW_COLOR = warningText
    val UNDER_REVIEW_BG_COLOR = warningBackground
    val REJECTED_COLOR = errorColor
    val REJECTED_BG_COLOR = exceededBackground

    /**
     * primary() returns the lowercase primary property, that is accent, rather than Primary. Both
     * resolve to PRIMARY.
     */
    fun primary(): Color = primary
    fun textPrimary(): Color = textPrimary
    fun textSecondary(): Color = textSecondary

    /**
     * These four overloads all return token.color and differ only in name.
     */
    fun of(token: ColorToken): Color = token.color
    fun color(token: ColorToken): Color = token.color
    fun colorFor(token: ColorToken): Color = token.color
    fun colorOf(token: ColorToken): Color = token.color
    /**
     * Both string lookups delegate to fromName, so they share its Unspecified fallback.
     */
    fun colorOf(name: String): Color = fromName(name)
    fun colorForToken(name: String): Color = fromName(name)
    /**
     * Only a null from ColorToken.fromName leads to Color.Unspecified. Any recognised name returns
     * its token's colour.
     */
    fun fromName(name: String): Color = ColorToken.fromName(name)?.color ?: Color.Unspecified

    /**
     * Only colour, size, weight and family are set, so every other TextStyle field keeps its
     * default.
     */
    private fun style(size: TextUnit, weight: FontWeight, color: Color) =
        TextStyle(color = color, fontSize = size, fontWeight = weight, fontFamily = AppFonts.primary)

    /**
     * Example: titleStyle yields 16.sp, SemiBold, in primaryText, with the primary font family.
     */
    fun titleStyle(typography: Typography, composer: Composer): TextStyle = style(16.sp, FontWeight.SemiBold, primaryText)
    fun headingStyle(typography: Typography, composer: Composer): TextStyle = style(18.sp, FontWeight.Bold, primaryText)
    /**
     * This overload and bodyStyle(typography) build identical styles. The caption, heading and
     * textStyle overloads pair up the same way.
     */
    fun bodyStyle(typography: Typography, composer: Composer): TextStyle = style(14.sp, FontWeight.Normal, bodyText)
    fun captionStyle(typography: Typography, composer: Composer): TextStyle = style(12.sp, FontWeight.Normal, captionText)
    fun labelStyle(typography: Typography, composer: Composer): TextStyle = style(12.sp, FontWeight.Medium, labelText)
    fun linkStyle(typography: Typography, composer: Composer): TextStyle = style(14.sp, FontWeight.SemiBold, link)
    /**
     * JvmStatic makes this overload a static method on the class, whereas the other styles are
     * reached through the object instance.
     */
    @JvmStatic
    fun textStyle(colorScheme: ColorScheme, composer: Composer): TextStyle = style(14.sp, FontWeight.Normal, textColor)
    /**
     * Both banner styles draw white text and differ only in size and weight, 14 SemiBold versus 12
     * Bold.
     */
    fun bannerTextStyle(typography: Typography): TextStyle = style(14.sp, FontWeight.SemiBold, bannerTextColor)
    fun bannerActionStyle(typography: Typography): TextStyle = style(12.sp, FontWeight.Bold, bannerTextColor)
    fun actionStyle(typography: Typography): TextStyle = style(14.sp, FontWeight.SemiBold, actionColor)
    /**
     * badgeStyle is the smallest style here, at 10.sp.
     */
    fun badgeStyle(typography: Typography): TextStyle = style(10.sp, FontWeight.SemiBold, primaryText)
    fun bodyStyle(typography: Typography): TextStyle = style(14.sp, FontWeight.Normal, bodyText)
    fun captionStyle(typography: Typography): TextStyle = style(12.sp, FontWeight.Normal, captionText)
    fun countStyle(typography: Typography): TextStyle = style(16.sp, FontWeight.Bold, primaryText)
    fun headingStyle(typography: Typography): TextStyle = style(18.sp, FontWeight.Bold, primaryText)
    /**
     * promoStyle colours its text with accent, not with the white promoText.
     */
    fun promoStyle(typography: Typography): TextStyle = style(12.sp, FontWeight.SemiBold, accent)
    fun textStyle(typography: Typography, composer: Composer): TextStyle = style(14.sp, FontWeight.Normal, textColor)
    /**
     * Matches titleStyle in size, weight and colour.
     */
    fun emptyStateTitleStyle(typography: Typography): TextStyle = style(16.sp, FontWeight.SemiBold, primaryText)
}
