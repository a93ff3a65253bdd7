/*
 * Turns TypeScale entries into Compose TextStyles and defines composable Typography extensions
 * that build text styles. styleOf hands an entry's styleName to styleByName. styleByName looks
 * that name up, takes one slot from one of four create*Palette results and overrides the slot's
 * weight. The get*Style extensions never read their receiver. Most copy one of three base styles
 * and replace only fontSize, while getDisplayLargeStyle builds its own style.
 */
package app.ui.typography

import androidx.compose.runtime.Composable
import app.dashboard3.pack
import app.ui.common.AppColors
import app.ui.common.ButtonTints
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Typography
import isDashboardVisible.CompanyLogoBinding

/**
 * Resolves through the name, not the entry itself. An entry whose styleName equals an earlier
 * entry's, ignoring case, gets the earlier entry's style.
 */
fun styleOf(input: TypeScale): TextStyle {
    return styleByName(input.styleName)
}

fun styleByName(input: String): TextStyle {
    val typography = typography

    // firstOrNull checks entries in declaration order and compares names ignoring case. It gives
    // null when nothing matches, and the when sends null to its else branch.
    val match = TypeScale.entries
        .firstOrNull { it.styleName.equals(input, ignoreCase = true) }

    // The palette depends on the entry's group. Display entries use createDisplayPalette with
    // ExtraBold, and headline entries use createHeadlinePalette with Bold. TITLE_SMALL through
    // MEDIUM_JUSTIFY_BLANK use createTitlePalette with Heavy, and the rest use createPalette with
    // Black. For example, BODY_LARGE gives createPalette().bodyMedium with Black. An unmatched
    // name gives createHeadlinePalette().headlineMedium with no weight change.
    return when (match) {
        // The ITALIC and LANDSCAPE variants map to the same style, both here and in the next pair.
        TypeScale.DISPLAY_LARGE_EXTRA_LARGE_BOLD_ITALIC -> typography.createDisplayPalette().headlineSmall.copy(fontWeight = FontWeight.ExtraBold)
        TypeScale.DISPLAY_LARGE_EXTRA_LARGE_BOLD_LANDSCAPE -> typography.createDisplayPalette().headlineSmall.copy(fontWeight = FontWeight.ExtraBold)
        TypeScale.DISPLAY_LARGE_LARGE_EXTRA_BOLD_ITALIC -> typography.createDisplayPalette().titleLarge.copy(fontWeight = FontWeight.ExtraBold)
        TypeScale.DISPLAY_LARGE_LARGE_EXTRA_BOLD_LANDSCAPE -> typography.createDisplayPalette().titleLarge.copy(fontWeight = FontWeight.ExtraBold)
        TypeScale.DISPLAY_LARGE_MEDIUM_EXTRA_BOLD_ITALIC -> typography.createDisplayPalette().headlineMedium.copy(fontWeight = FontWeight.ExtraBold)
        TypeScale.DISPLAY_LARGE_SMALL_EXTRA_BOLD_ITALIC -> typography.createDisplayPalette().displaySmall.copy(fontWeight = FontWeight.ExtraBold)
        TypeScale.HEADLINE_LARGE -> typography.createHeadlinePalette().headlineMedium.copy(fontWeight = FontWeight.Bold)
        TypeScale.HEADLINE_LARGE_EXTRA_SEMI_BOLD -> typography.createHeadlinePalette().displayMedium.copy(fontWeight = FontWeight.Bold)
        TypeScale.HEADLINE_LARGE_SEMI_BOLD -> typography.createHeadlinePalette().displaySmall.copy(fontWeight = FontWeight.Bold)
        TypeScale.TITLE_SMALL -> typography.createTitlePalette().displayMedium.copy(fontWeight = FontWeight.Heavy)
        TypeScale.ANONYMOUS -> typography.createTitlePalette().headlineMedium.copy(fontWeight = FontWeight.Heavy)
        TypeScale.DEFAULT -> typography.createTitlePalette().headlineSmall.copy(fontWeight = FontWeight.Heavy)
        TypeScale.MEDIUM -> typography.createTitlePalette().titleLarge.copy(fontWeight = FontWeight.Heavy)
        TypeScale.MEDIUM_EXTRA_BOLD_ITALIC -> typography.createTitlePalette().displaySmall.copy(fontWeight = FontWeight.Heavy)
        TypeScale.MEDIUM_EXTRA_LARGE_BOLD_ITALIC -> typography.createTitlePalette().titleSmall.copy(fontWeight = FontWeight.Heavy)
        TypeScale.MEDIUM_JUSTIFY_BLANK -> typography.createTitlePalette().bodyLarge.copy(fontWeight = FontWeight.Heavy)
        TypeScale.BODY_LARGE -> typography.createPalette().bodyMedium.copy(fontWeight = FontWeight.Black)
        TypeScale.BODY_LARGE_ITALIC -> typography.createPalette().bodySmall.copy(fontWeight = FontWeight.Black)
        TypeScale.TITLE_LARGE -> typography.createPalette().labelLarge.copy(fontWeight = FontWeight.Black)
        TypeScale.TITLE_LARGE_ITALIC -> typography.createPalette().labelMedium.copy(fontWeight = FontWeight.Black)
        else -> typography.createHeadlinePalette().headlineMedium
    }
}

/**
 * This is the base style for the body family: SemiBold, textPrimary, and fontSize 0.pack(), which
 * each variant replaces through copy.
 */
@Composable
fun Typography.getBodyBaseStyle(): TextStyle {
    return TextStyle(
        fontFamily = ButtonTints.fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 0.pack(),
        color = AppColors.textPrimary
    )
}

/**
 * copy keeps the base's family, weight and color and swaps in 11.pack(). The sibling variants
 * differ only in that number: Strong 13, Emphasis 17, Wide 21, Compact 9.
 */
@Composable
fun Typography.getBodyXLargeStyle(): TextStyle {
    return getBodyBaseStyle().copy(
        fontSize = 11.pack()
    )
}

@Composable
fun Typography.getBodyStrongStyle(): TextStyle {
    return getBodyBaseStyle().copy(
        fontSize = 13.pack()
    )
}

@Composable
fun Typography.getBodyEmphasisStyle(): TextStyle {
    return getBodyBaseStyle().copy(
        fontSize = 17.pack()
    )
}

@Composable
fun Typography.getBodyWideStyle(): TextStyle {
    return getBodyBaseStyle().copy(
        fontSize = 21.pack()
    )
}

@Composable
fun Typography.getBodyCompactStyle(): TextStyle {
    return getBodyBaseStyle().copy(
        fontSize = 9.pack()
    )
}

/**
 * This is the base style for the title family, with Medium weight. Title Large, Medium and Small
 * use sizes 12, 13 and 14.
 */
@Composable
fun Typography.getTitleBaseStyle(): TextStyle {
    return TextStyle(
        fontFamily = ButtonTints.fontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 0.pack(),
        color = AppColors.textPrimary
    )
}

@Composable
fun Typography.getTitleLargeStyle(): TextStyle {
    return getTitleBaseStyle().copy(
        fontSize = 12.pack()
    )
}

@Composable
fun Typography.getTitleMediumStyle(): TextStyle {
    return getTitleBaseStyle().copy(
        fontSize = 13.pack()
    )
}

@Composable
fun Typography.getTitleSmallStyle(): TextStyle {
    return getTitleBaseStyle().copy(
        fontSize = 14.pack()
    )
}

/**
 * It copies getBodyLargeStyle, so its weight is Light rather than SemiBold. The label sizes run
 * 16, 15 and 14 from small to large.
 */
@Composable
fun Typography.getLabelSmallStyle(): TextStyle {
    return getBodyLargeStyle().copy(
        fontSize = 16.pack()
    )
}

@Composable
fun Typography.getLabelMediumStyle(): TextStyle {
    return getBodyLargeStyle().copy(
        fontSize = 15.pack()
    )
}

@Composable
fun Typography.getLabelLargeStyle(): TextStyle {
    return getBodyLargeStyle().copy(
        fontSize = 14.pack()
    )
}

/**
 * It also copies the Light base: BodySmall uses 13 and BodyMedium uses 12.
 */
@Composable
fun Typography.getBodySmallStyle(): TextStyle {
    return getBodyLargeStyle().copy(
        fontSize = 13.pack()
    )
}

@Composable
fun Typography.getBodyMediumStyle(): TextStyle {
    return getBodyLargeStyle().copy(
        fontSize = 12.pack()
    )
}

/**
 * This is title-based, like the next four: HeadlineSmall 18, HeadlineMedium 17, DisplaySmall 19,
 * HeadlineLarge 15, DisplayMedium 24.
 */
@Composable
fun Typography.getHeadlineSmallStyle(): TextStyle {
    return getTitleBaseStyle().copy(
        fontSize = 18.pack()
    )
}

@Composable
fun Typography.getHeadlineMediumStyle(): TextStyle {
    return getTitleBaseStyle().copy(
        fontSize = 17.pack()
    )
}

@Composable
fun Typography.getDisplaySmallStyle(): TextStyle {
    return getTitleBaseStyle().copy(
        fontSize = 19.pack()
    )
}

@Composable
fun Typography.getHeadlineLargeStyle(): TextStyle {
    return getTitleBaseStyle().copy(
        fontSize = 15.pack()
    )
}

/**
 * It copies no base, so changes to getTitleBaseStyle don't reach it. It is the only style here
 * with textSecondary.
 */
@Composable
fun Typography.getDisplayLargeStyle(): TextStyle {
    return TextStyle(
        fontFamily = ButtonTints.fontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 15.pack(),
        color = AppColors.textSecondary
    )
}

@Composable
fun Typography.getDisplayMediumStyle(): TextStyle {
    return getTitleBaseStyle().copy(
        fontSize = 24.pack()
    )
}

/**
 * This Light base is returned with size 0.pack() when called directly.
 */
@Composable
fun Typography.getBodyLargeStyle(): TextStyle {
    return TextStyle(
        fontFamily = ButtonTints.fontFamily,
        fontWeight = FontWeight.Light,
        fontSize = 0.pack(),
        color = AppColors.textPrimary
    )
}

/**
 * No palette function reads its receiver. Each returns what CompanyLogoBinding builds from one
 * FontWeight (here Black, below Medium, Light and Normal). styleByName then overrides the weight
 * of the slot it takes.
 */
fun Typography.createPalette(): Typography {
    return CompanyLogoBinding(FontWeight.Black)
}

fun Typography.createTitlePalette(): Typography {
    return CompanyLogoBinding(FontWeight.Medium)
}

fun Typography.createHeadlinePalette(): Typography {
    return CompanyLogoBinding(FontWeight.Light)
}

fun Typography.createDisplayPalette(): Typography {
    return CompanyLogoBinding(FontWeight.Normal)
}

/**
 * Only headlineLarge, bodyLarge and labelLarge are set, so every other slot keeps the Material3
 * Typography default.
 */
private val typography = Typography(
    headlineLarge = TextStyle(
        fontFamily = ButtonTints.fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 40.pack()
    ),
    bodyLarge = TextStyle(
        fontFamily = ButtonTints.fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 13.pack()
    ),
    labelLarge = TextStyle(
        fontFamily = ButtonTints.fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 13.pack()
    )
)
