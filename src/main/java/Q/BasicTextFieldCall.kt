/*
 * Forwards a flat argument list to the String-valued BasicTextField inside ComposeCalls.run. Each
 * null argument is replaced with BasicTextField's own default, and non-positive line counts are
 * adjusted. Here defaults come from those null checks and line rules, not from the mask argument.
 */
package Q

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import V.ComposeCalls

/**
 * BasicTextField(value: String, ...) as the compiled-form code calls it: value, onValueChange,
 * modifier, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
 * visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, then the
 * composer, changed flags and default mask (null or defaulted arguments keep BasicTextField's
 * defaults).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object BasicTextFieldCall {
    /**
     * interactionSource is passed through as given, null included. changed, changed1 and mask are
     * accepted only to match the calling shape.
     */
    @JvmStatic
    fun b(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: VisualTransformation?, onTextLayout: ((TextLayoutResult) -> Unit)?,
        interactionSource: MutableInteractionSource?, cursorBrush: Brush?, decorationBox: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        // maxLines becomes 1 when singleLine is set; otherwise 0 or a negative count becomes
        // Int.MAX_VALUE. So 3 stays 3, and 0 means unlimited. minLines of 0 or less becomes 1. A
        // null decorationBox shows the inner field bare. Otherwise the three-argument function
        // gets the inner field, the composer current at that call and changed flags of 0. A null
        // cursorBrush draws a solid black cursor.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier ?: Modifier,
            readOnly = readOnly,
            textStyle = textStyle ?: TextStyle.Default,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = if (singleLine || maxLines <= 0) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (minLines <= 0) 1 else minLines,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            onTextLayout = onTextLayout ?: {},
            interactionSource = interactionSource,
            cursorBrush = cursorBrush ?: SolidColor(Color.Black),
            decorationBox = if (decorationBox == null) { innerTextField -> innerTextField() } else { innerTextField ->
                // The compiled-form decoration is a (innerTextField, Composer, Int) -> Unit function.
                @Suppress("UNCHECKED_CAST")
                (decorationBox as (Any?, Composer, Int) -> Unit).invoke(innerTextField, currentComposer, 0)
            }
        )
    }
}
