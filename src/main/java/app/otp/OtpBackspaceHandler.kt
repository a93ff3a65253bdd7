/*
 * Key-event callback for the OTP field at position index: a backspace in any field after the first
 * sends focus to the requester one slot earlier, then runs the optional completion handle. Both
 * kind branches behave alike.
 */
package app.otp

import app.focus.ScrollController
import app.glue.SelectionHandle
import app.glue.SelectionHandleImpl
import app.input.KeyCode
import app.input.KeyEventHolder
import app.util.UiHelpers
import androidx.compose.runtime.MutableState

// On backspace, moves focus to the previous field.
class OtpBackspaceHandler(
    val index: Int,
    val onComplete: SelectionHandle?,
    val focusRequesters: MutableState<Array<ScrollController>>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val keyEvent: KeyEventHolder = arg as KeyEventHolder
        when (kind) {
            0 -> {
                // The index > 0 guard keeps field 0 from reading slot -1; for example, a backspace
                // in field 2 focuses focusRequesters.value[1].
                if (UiHelpers.toKeyCodeId(keyEvent.keyEvent) == KeyCode.BACKSPACE && index > 0) {
                    ScrollController.requestFocus(focusRequesters.value[index - 1])
                    (onComplete as SelectionHandleImpl?)?.handleComplete()
                }
                // Always returns false, even after moving focus, so a caller that reads the result
                // as "consumed" sees every key as unhandled.
                return false
            }

            else -> {
                if (UiHelpers.toKeyCodeId(keyEvent.keyEvent) == KeyCode.BACKSPACE && index > 0) {
                    ScrollController.requestFocus(focusRequesters.value[index - 1])
                    (onComplete as SelectionHandleImpl?)?.handleComplete()
                }
                return false
            }
        }
    }
}
