package b1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import V.ComposeCalls

/**
 * The SpanStyle constructor as the compiled-form code calls it: color, fontSize, fontWeight,
 * fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
 * textGeometricTransform, localeList, background, textDecoration, shadow, then the default mask
 * (bit n set: parameter n keeps SpanStyle's default). No caller sets the ones passed as Any?.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object SpanStyleCall {
    @JvmStatic
    operator fun invoke(
        color: Long, fontSize: Any?, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
        fontFeatureSettings: String?, letterSpacing: Any?, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
        background: Long, textDecoration: TextDecoration?, shadow: Any?, mask: Int
    ): SpanStyle = SpanStyle(
        color = if (mask and 0x1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = ComposeCalls.unit(fontSize, mask and 0x2 != 0),
        fontWeight = if (mask and 0x4 != 0) null else fontWeight,
        fontFamily = if (mask and 0x20 != 0) null else fontFamily,
        fontFeatureSettings = if (mask and 0x40 != 0) null else fontFeatureSettings,
        letterSpacing = ComposeCalls.unit(letterSpacing, mask and 0x80 != 0),
        background = if (mask and 0x800 != 0) Color.Unspecified else Color(background.toULong()),
        textDecoration = if (mask and 0x1000 != 0) null else textDecoration
    )
}
