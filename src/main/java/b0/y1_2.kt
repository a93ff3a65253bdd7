/*
 * Forwards a positional Text call to material's Text, swapping each argument whose mask bit is set
 * for Text's own default. Counting text as parameter 0, bit 1 is modifier and bit 16 is style.
 * Bits 4 and 6, fontStyle and fontFamily, are not read here. Packed colors are unpacked with
 * Color(ULong), and the Color overload packs its color and calls the Long one.
 */
package b0

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import V.ComposeCalls

/**
 * material Text as the compiled-form code calls it: text, modifier, color, fontSize, fontWeight,
 * letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
 * onTextLayout, style, then the composer, the changed flags and Text's default mask (bit n set:
 * parameter n of Text keeps its default).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object y1_2 {
    /**
     * For example, mask 0x2006 sends Modifier, Color.Unspecified and Int.MAX_VALUE in place of the
     * given modifier, color and maxLines, while every other argument passes through as given.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontWeight: FontWeight?, letterSpacing: Any?,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        // A null modifier, onTextLayout or style also falls back to its default even when its bit
        // is clear. With bit 11 set, the value 1 goes to ComposeCalls.overflow in place of the
        // passed overflow.
        Text(
            text,
            modifier = if (mask and 0x2 != 0 || modifier == null) Modifier else modifier,
            color = if (mask and 0x4 != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = ComposeCalls.unit(fontSize, mask and 0x8 != 0),
            fontWeight = if (mask and 0x20 != 0) null else fontWeight,
            letterSpacing = ComposeCalls.unit(letterSpacing, mask and 0x80 != 0),
            textDecoration = if (mask and 0x100 != 0) null else textDecoration,
            textAlign = if (mask and 0x200 != 0) null else ComposeCalls.align(textAlign),
            lineHeight = ComposeCalls.unit(lineHeight, mask and 0x400 != 0),
            overflow = ComposeCalls.overflow(if (mask and 0x800 != 0) 1 else overflow),
            softWrap = if (mask and 0x1000 != 0) true else softWrap,
            maxLines = if (mask and 0x2000 != 0) Int.MAX_VALUE else maxLines,
            minLines = if (mask and 0x4000 != 0) 1 else minLines,
            onTextLayout = if (mask and 0x8000 != 0 || onTextLayout == null) ({}) else onTextLayout,
            style = if (mask and 0x10000 != 0 || style == null) LocalTextStyle.current else style
        )
    }

    /** [b] with a Color (the app's palette hands Colors, not packed Longs). */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Any?, fontWeight: FontWeight?, letterSpacing: Any?,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = b(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)
}
