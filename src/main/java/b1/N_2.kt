package b1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import V.ComposeCalls

/**
 * TextStyle.copy as the compiled-form code calls it: the style, then color, fontSize, fontWeight,
 * fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, textDecoration and one more
 * argument no caller sets, and copy's default mask over its 24 parameters (bit n set: parameter n
 * keeps the style's value).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object N_2 {
    @JvmStatic
    fun a(
        style: TextStyle, color: Long, fontSize: Any?, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, textDecoration: TextDecoration?, unused: Any?, mask: Int
    ): TextStyle = style.copy(
        color = if (mask and 0x1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 0x2 != 0) style.fontSize else ComposeCalls.unit(fontSize, false),
        fontWeight = if (mask and 0x4 != 0) style.fontWeight else fontWeight,
        letterSpacing = if (mask and 0x80 != 0) style.letterSpacing else ComposeCalls.unit(letterSpacing, false),
        textDecoration = if (mask and 0x1000 != 0) style.textDecoration else textDecoration,
        textAlign = if (mask and 0x8000 != 0) style.textAlign else ComposeCalls.align(textAlign) ?: TextAlign.Unspecified,
        lineHeight = if (mask and 0x20000 != 0) style.lineHeight else ComposeCalls.unit(lineHeight, false)
    )

    /** [a] with a Color (the app's palette hands Colors, not packed Longs). */
    @JvmStatic
    fun a(
        style: TextStyle, color: Color, fontSize: Any?, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, textDecoration: TextDecoration?, unused: Any?, mask: Int
    ): TextStyle = a(style, color.value.toLong(), fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight,
        textDecoration, unused, mask)
}
