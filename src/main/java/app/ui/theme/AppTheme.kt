/*
 * Wraps a screen's content in a Material 3 theme whose light color scheme maps ColorToken values
 * onto the primary, background, surface, outline and error roles, with AppTypography.theme as its
 * typography. The object of the same name gives the same typography and the AppShapes shapes to
 * code that takes them as arguments rather than reading MaterialTheme.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import theme.AppShapes
import theme.AppTypography
import theme.ColorToken

/**
 * The app's Material theme around a screen's content.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Roles not passed here, such as secondary, keep lightColorScheme's defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = ColorToken.PRIMARY.color,
            onPrimary = ColorToken.PRIMARY_FOREGROUND.color,
            background = ColorToken.BACKGROUND.color,
            onBackground = ColorToken.FOREGROUND.color,
            surface = ColorToken.WHITE.color,
            onSurface = ColorToken.FOREGROUND.color,
            outline = ColorToken.BORDER.color,
            error = ColorToken.DESTRUCTIVE.color,
        ),
        typography = AppTypography.theme,
        content = content,
    )
}

/**
 * The theme's values for code that is handed them instead of reading MaterialTheme.
 */
object AppTheme {
    val instance: AppTheme get() = this
    val cardShape: Shape = AppShapes.cardShape
    val buttonShape: Shape = AppShapes.buttonShape

    fun current(composer: Composer): Typography = AppTypography.theme

    /**
     * Both arguments are ignored, so the result is always the card shape.
     */
    fun shape(theme: Any?, composer: Composer): Shape = AppShapes.cardShape
}
