package keyboard

import androidx.compose.ui.focus.FocusManager

/** The keyboard's Done action on the last OTP field: clears focus, which closes the keyboard. */
class DoneAction(private val focusManager: FocusManager, @Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = focusManager.clearFocus()
}
