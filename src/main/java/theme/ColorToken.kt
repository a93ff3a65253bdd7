/*
 * Ties each colour token name to one fixed colour, and finds a token from that name for the colour
 * helpers.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colour tokens; tokenName is the name the server and the styles use ("muted-foreground").
 */
enum class ColorToken(val tokenName: String, val color: Color) {
    BACKGROUND("background", Color(0xFFFFFFFF)),
    BORDER("border", Color(0xFFE2E5EF)),
    DESTRUCTIVE("destructive", Color(0xFFD32F2F)),
    FOREGROUND("foreground", Color(0xFF0F172A)),
    MUTED("muted", Color(0xFFE9ECF5)),
    MUTED2("muted-2", Color(0xFFF6F8FE)),
    MUTED3("muted-3", Color(0xFFA39E9E)),
    MUTED_FOREGROUND("muted-foreground", Color(0xFF64748B)),
    PRIMARY("primary", Color(0xFF2E8AF4)),
    PRIMARY_FOREGROUND("primary-foreground", Color(0xFFFFFFFF)),
    SECONDARY_FOREGROUND("secondary-foreground", Color(0xFF445578)),
    WARNING("warning", Color(0xFFFFF4E5)),
    WARNING_FOREGROUND("warning-foreground", Color(0xFFB26A00)),
    SUCCESS_FOREGROUND("success-foreground", Color(0xFF2E7D32)),
    WHITE("white", Color(0xFFFFFFFF)),
    BRAND_MUTED("brand-muted", Color(0xFFFAF5FF));

    companion object {
        /**
         * Does a linear scan with an exact, case-sensitive match on tokenName. An unknown name
         * gives null, and the caller chooses the fallback.
         */
        fun fromName(name: String): ColorToken? = entries.firstOrNull { it.tokenName == name }
    }
}

/**
 * colorOf, color and toColor all read the same color field of the token.
 */
fun colorOf(token: ColorToken): Color = token.color

fun color(token: ColorToken): Color = token.color

fun ColorToken.toColor(): Color = color
