/*
 * Names every colour a screen uses by its purpose, as top-level values. Most are aliases of a few
 * base colours, so changing one base recolours every use of it. Hex strings are also turned into
 * Compose colours here, with Color.Unspecified when the string cannot be parsed.
 */
package theme

import androidx.compose.ui.graphics.Color

/*
 * The app's colours by use. The values are the palette of ColorToken and the literals the
 * screens use (0xFF1E223C headings, 0xFF2E2E36 body, 0xFF445578 secondary body, 0xFF8C93A8 hints).
 */

// text
val PrimaryTextColor = Color(0xFF1E223C)
/**
 * Each alias must stay below the value it names, because top-level values in a file are
 * initialised in file order.
 */
val TextPrimary = PrimaryTextColor
val TitleColor = PrimaryTextColor
val TitleTextColor = PrimaryTextColor
val HeadingColor = PrimaryTextColor
val HeadingText = PrimaryTextColor
val HeaderColor = PrimaryTextColor
val HeaderTextColor = PrimaryTextColor
val SectionTitleColor = PrimaryTextColor
val SheetTitleColor = PrimaryTextColor
val StatsText = PrimaryTextColor
val BodyColor = Color(0xFF2E2E36)
val BodyTextColor = BodyColor
val BannerText = BodyColor
val ChipContentColor = BodyColor
/**
 * Secondary text takes the muted-foreground token, not the separate hint grey defined below it.
 */
val SecondaryTextColor = ColorToken.MUTED_FOREGROUND.color
val SubtitleColor = SecondaryTextColor
val SubtleTextColor = SecondaryTextColor
val CaptionColor = SecondaryTextColor
val DefaultSummaryColor = SecondaryTextColor
val SecondaryGray = Color(0xFF8C93A8)
val MutedColor = ColorToken.MUTED.color

// accent
val PrimaryColor = ColorToken.PRIMARY.color
val AccentColor = PrimaryColor
val ActionText = PrimaryColor
val LinkTextColor = PrimaryColor
val HighlightText = PrimaryColor
val HighlightColor = PrimaryColor
val CheckTint = PrimaryColor
val ButtonColor = PrimaryColor
val PrimaryButtonColor = PrimaryColor
val SelectedChipBorder = PrimaryColor
val ProgressIndicatorColor = PrimaryColor
val buttonIconTint = PrimaryColor
val buttonTextColor = PrimaryColor
val SelectedChipBackground = ColorToken.MUTED2.color
val SelectedCertificateBackground = ColorToken.MUTED2.color
val BasicPlanColor = ColorToken.MUTED2.color

// lines and surfaces
val BorderColor = ColorToken.BORDER.color
val BorderGray = BorderColor
val CardBorder = BorderColor
val CardBorderColor = BorderColor
val CardStrokeColor = BorderColor
val CertificateBorder = BorderColor
val ChipBorder = BorderColor
val DividerColor = BorderColor
val HeaderDividerColor = BorderColor
val OutlineColor = BorderColor
val HandleColor = BorderColor
val DisabledButtonColor = BorderColor
val CardBackground = Color.White
val SectionBackground = ColorToken.MUTED2.color
val LightBackground = ColorToken.MUTED2.color
val ScreenBackground = ColorToken.MUTED2.color
val ScreenBackgroundColor = ScreenBackground
val NeutralBackground = ColorToken.MUTED.color
val IconBackground = ColorToken.MUTED.color
val CreditBackground = ColorToken.MUTED2.color
val BannerBackground = ColorToken.BRAND_MUTED.color
val GradientColor = Color.White
val OverlayBackground = Color(0x9154647A)

// states
val ErrorColor = ColorToken.DESTRUCTIVE.color
val UrgentTagColor = ErrorColor
val UrgentTagBackground = Color(0xFFFDECEA)
val SuccessTextColor = ColorToken.SUCCESS_FOREGROUND.color
val SuccessTint = SuccessTextColor
val SuccessBackground = Color(0xFFE8F5E9)
val SpecialPriceColor = SuccessTextColor
val WarningBackground = ColorToken.WARNING.color
val CreditWarningBackground = ColorToken.WARNING.color
val CreditWarningIconTint = ColorToken.WARNING_FOREGROUND.color
val CreditWarningTextColor = ColorToken.WARNING_FOREGROUND.color

/**
 * "#RGB", "#RRGGBB" or "#AARRGGBB"; anything else gives Color.Unspecified.
 */
fun colorFromHex(hex: String): Color {
    // Only the four-character short form is widened, by doubling each digit: "#1af" becomes
    // "#11aaff". Every other string goes to parseColor as given.
    val full = if (hex.length == 4 && hex.startsWith("#")) "#" + hex.drop(1).map { "$it$it" }.joinToString("") else hex
    return try {
        // parseColor returns a packed ARGB Int, and the Color(Int) constructor turns it into a
        // Compose colour.
        Color(android.graphics.Color.parseColor(full))
    } catch (e: IllegalArgumentException) {
        // An unknown form or a bad digit ends here, and an out-of-range index is caught below.
        // Both give Unspecified instead of an exception reaching the caller.
        Color.Unspecified
    } catch (e: IndexOutOfBoundsException) {
        Color.Unspecified
    }
}

fun String.toColor(): Color = colorFromHex(this)

// credits
val CreditsTextColor = PrimaryTextColor
/**
 * The credit colours reuse the text, accent, error and border bases above. The zero-credit state
 * takes the error red border and the urgent tag's pale red fill.
 */
val CreditsDetailColor = SecondaryTextColor
val CreditsAccentColor = PrimaryColor
val CreditsAlertColor = ErrorColor
val CreditsBorderColor = BorderColor
val ZeroCreditsBorderColor = ErrorColor
val ZeroCreditsBackgroundColor = UrgentTagBackground
val PlayingBackgroundColor = ColorToken.MUTED.color
val PausedBackgroundColor = ColorToken.MUTED2.color
