/*
 * Builds one FontFamily from four bundled font resources, one face per weight. The family and
 * fontFamily getters return that same instance.
 */
package app.ui.common

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.lanletra.recruiter.R

/**
 * The app's font family: regular, medium, semibold and bold faces.
 */
object AppFonts {
    /**
     * Compose draws any weight not listed here with the closest listed face.
     */
    val primary: FontFamily = FontFamily(
        Font(R.font.regular, FontWeight.Normal),
        Font(R.font.jo_hai_medium_1, FontWeight.Medium),
        Font(R.font.semibold, FontWeight.SemiBold),
        Font(R.font.bold, FontWeight.Bold),
    )
    val family: FontFamily get() = primary
    val fontFamily: FontFamily get() = primary
}
