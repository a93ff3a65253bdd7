package otp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.startup.CertificateAction

/** Remembers which OTP field has focus: a field gaining focus writes its [index] into [focusedIndex]. */
class DigitFocusChange(
    private val index: Int,
    private val focusedIndex: MutableState<Any?>,
    @Suppress("unused") private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if ((state as FocusState).isFocused) {
            focusedIndex.value = index
        }
    }
}

/** Backspace on an OTP field after the first moves focus to the field before it; the key is never consumed. */
class DigitKeyHandler(
    private val index: Int,
    @Suppress("unused") private val focusManager: FocusManager,
    private val focusRequesters: MutableState<Any?>,
    @Suppress("unused") private val kind: Int
) : (Any?) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?): Boolean {
        val keyEvent = event as KeyEvent
        if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Backspace && index > 0) {
            (focusRequesters.value as Array<FocusRequester?>)[index - 1]?.requestFocus()
        }
        return false
    }
}

/**
 * An edit of OTP field [index]: the field keeps the last digit typed (non-digits are dropped), the
 * error flag clears, and a filled field moves focus on to the next one; the last field clears
 * focus instead.
 */
class DigitValueChange(
    private val index: Int,
    private val focusManager: FocusManager,
    @Suppress("unused") private val otp: String,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>,
    private val fourth: MutableState<Any?>,
    private val focusRequesters: MutableState<Any?>,
    private val hasError: MutableState<Any?>,
    @Suppress("unused") private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val digits = (value as String).filter { it.isDigit() }
        val digit = if (digits.isEmpty()) "" else digits.last().toString()
        when (index) {
            0 -> first.value = digit
            1 -> second.value = digit
            2 -> third.value = digit
            else -> fourth.value = digit
        }
        hasError.value = false
        if (digit.isNotEmpty()) {
            if (index < 3) {
                (focusRequesters.value as Array<FocusRequester?>)[index + 1]?.requestFocus()
            } else {
                focusManager.clearFocus()
            }
        }
    }
}

/** The OTP screen's Back button: asks [onNavigate] to go back. */
class OtpCallback(private val onNavigate: (Any?) -> Unit, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = onNavigate(CertificateAction.Back)
}
