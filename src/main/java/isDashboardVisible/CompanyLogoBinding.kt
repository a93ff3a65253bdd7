package isDashboardVisible

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontWeight

/**
 * A Material 3 typography whose every style is the default one set in the given weight; the
 * typography tokens pick a style from it and then set their own weight.
 */
fun CompanyLogoBinding(weight: FontWeight): Typography {
    val base = Typography()
    return Typography(
        displayLarge = base.displayLarge.copy(fontWeight = weight),
        displayMedium = base.displayMedium.copy(fontWeight = weight),
        displaySmall = base.displaySmall.copy(fontWeight = weight),
        headlineLarge = base.headlineLarge.copy(fontWeight = weight),
        headlineMedium = base.headlineMedium.copy(fontWeight = weight),
        headlineSmall = base.headlineSmall.copy(fontWeight = weight),
        titleLarge = base.titleLarge.copy(fontWeight = weight),
        titleMedium = base.titleMedium.copy(fontWeight = weight),
        titleSmall = base.titleSmall.copy(fontWeight = weight),
        bodyLarge = base.bodyLarge.copy(fontWeight = weight),
        bodyMedium = base.bodyMedium.copy(fontWeight = weight),
        bodySmall = base.bodySmall.copy(fontWeight = weight),
        labelLarge = base.labelLarge.copy(fontWeight = weight),
        labelMedium = base.labelMedium.copy(fontWeight = weight),
        labelSmall = base.labelSmall.copy(fontWeight = weight)
    )
}
