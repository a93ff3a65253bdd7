package inputs

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import V.ComposeCalls

/** The form text fields of the manager-details form, and the icons it builds once and keeps. */
object InputFields {
    /** The "Filled.ThumbUp" icon of the confirm button, built on first use. */
    @JvmField
    var thumbUpIcon: ImageVector? = null

    /**
     * A single-line outlined field showing [value] with [placeholder]: each edit goes to
     * [onValueChange]; when the field loses focus after having had it, [onCommitted] gets the text.
     * [isError] marks the field; [maxLength] above 0 caps the text. Null keyboard options or
     * actions keep the defaults; composer, changed and mask are the compiled-form call's.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun OutlinedInput(
        modifier: Modifier?, value: String, placeholder: String, isError: Boolean, maxLength: Int,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, onCommitted: (String) -> Unit,
        onValueChange: (String) -> Unit, composer: Composer, changed: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        var hadFocus by remember { mutableStateOf(false) }
        OutlinedTextField(
            value = value,
            onValueChange = { text -> onValueChange(if (maxLength > 0) text.take(maxLength) else text) },
            modifier = (modifier ?: Modifier).onFocusChanged { state ->
                if (hadFocus && !state.isFocused) onCommitted(value)
                hadFocus = state.isFocused
            },
            placeholder = { Text(placeholder) },
            isError = isError,
            singleLine = true,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default
        )
    }
}
