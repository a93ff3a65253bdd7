/*
 * Forwards material3 Text calls whose arguments arrive in a fixed order with a mask of defaulted
 * parameters. For each argument, a set mask bit passes Text's default instead of the given value.
 * ComposeCalls turns the loosely typed size, alignment and overflow values into TextUnit,
 * TextAlign and TextOverflow. The Color overload of b unpacks Color.value and reuses the Long
 * overload, and each call runs Text through ComposeCalls.run with the caller's composer. The
 * changed flags are accepted but not read.
 */
package V

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * material3 Text as the compiled-form code calls it: the arguments in Text's order, then the
 * composer, the changed flags and the default mask (bit n set: parameter n keeps Text's default).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object X1_2 {
    /**
     * Mask bit 0x2 covers modifier and 0x4 covers color, doubling with each parameter up to
     * 0x10000 for style; text is always passed. For example, mask 0x2004 passes Color.Unspecified
     * and a maxLines of Int.MAX_VALUE, and uses every other argument as given. A null modifier or
     * style falls back to Modifier or LocalTextStyle.current even with its bit clear.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        // Arguments are positional, so their order must match this Text overload. fontSize,
        // letterSpacing and lineHeight share one type and would swap silently if reordered. A
        // fontSize that is not a TextUnit becomes Unspecified, and an unknown textAlign becomes
        // null. Any overflow other than 2 or 3 becomes Clip, including the 1 that a set 0x800 bit
        // forces.
        Text(
            text,
            if (mask and 0x2 != 0 || modifier == null) Modifier else modifier,
            if (mask and 0x4 != 0) Color.Unspecified else Color(color.toULong()),
            ComposeCalls.unit(fontSize, mask and 0x8 != 0),
            if (mask and 0x10 != 0) null else fontStyle,
            if (mask and 0x20 != 0) null else fontWeight,
            if (mask and 0x40 != 0) null else fontFamily,
            ComposeCalls.unit(letterSpacing, mask and 0x80 != 0),
            if (mask and 0x100 != 0) null else textDecoration,
            if (mask and 0x200 != 0) null else ComposeCalls.align(textAlign),
            ComposeCalls.unit(lineHeight, mask and 0x400 != 0),
            ComposeCalls.overflow(if (mask and 0x800 != 0) 1 else overflow),
            if (mask and 0x1000 != 0) true else softWrap,
            if (mask and 0x2000 != 0) Int.MAX_VALUE else maxLines,
            if (mask and 0x4000 != 0) 1 else minLines,
            if (mask and 0x8000 != 0) null else onTextLayout,
            if (mask and 0x10000 != 0 || style == null) LocalTextStyle.current else style
        )
    }

    /** Text with an AnnotatedString (no inline content). */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Any?, letterSpacing: Any?,
        textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        // Bits keep b's positions, so 0x10, 0x20, 0x40 and 0x100 are not read here, and
        // inlineContent, onTextLayout and style sit at 0x8000, 0x10000 and 0x20000. A null
        // inlineContent or onTextLayout becomes an empty map or a lambda that does nothing.
        Text(
            text,
            modifier = if (mask and 0x2 != 0 || modifier == null) Modifier else modifier,
            color = if (mask and 0x4 != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = ComposeCalls.unit(fontSize, mask and 0x8 != 0),
            letterSpacing = ComposeCalls.unit(letterSpacing, mask and 0x80 != 0),
            textAlign = if (mask and 0x200 != 0) null else ComposeCalls.align(textAlign),
            lineHeight = ComposeCalls.unit(lineHeight, mask and 0x400 != 0),
            overflow = ComposeCalls.overflow(if (mask and 0x800 != 0) 1 else overflow),
            softWrap = if (mask and 0x1000 != 0) true else softWrap,
            maxLines = if (mask and 0x2000 != 0) Int.MAX_VALUE else maxLines,
            minLines = if (mask and 0x4000 != 0) 1 else minLines,
            inlineContent = if (mask and 0x8000 != 0 || inlineContent == null) mapOf() else inlineContent,
            onTextLayout = if (mask and 0x10000 != 0 || onTextLayout == null) ({}) else onTextLayout,
            style = if (mask and 0x20000 != 0 || style == null) LocalTextStyle.current else style
        )
    }

    /** [b] with a Color (the app's palette hands Colors, not packed Longs). */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = b(text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)
}
