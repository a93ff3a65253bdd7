package Q

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import V.ComposeCalls

/**
 * foundation's ClickableText as the compiled-form code calls it: text, modifier, style, softWrap,
 * overflow, maxLines, onTextLayout, onClick (the tapped character offset), then the composer, the
 * changed flags and the default mask (bit 2 style, bit 3 softWrap, bit 5 maxLines).
 */
@Suppress("ClassName", "UNUSED_PARAMETER", "DEPRECATION", "UNCHECKED_CAST")
object Y {
    @JvmStatic
    fun e(
        text: AnnotatedString, modifier: Modifier?, style: TextStyle?, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: Function1<*, *>?, onClick: Function1<*, *>, composer: Composer, changed: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        ClickableText(
            text = text,
            modifier = modifier ?: Modifier,
            style = if (mask and 0x4 != 0 || style == null) TextStyle.Default else style,
            softWrap = if (mask and 0x8 != 0) true else softWrap,
            overflow = ComposeCalls.overflow(overflow),
            maxLines = if (mask and 0x20 != 0) Int.MAX_VALUE else maxLines,
            onTextLayout = (onTextLayout as ((TextLayoutResult) -> Unit)?) ?: {},
            onClick = onClick as (Int) -> Unit
        )
    }
}
