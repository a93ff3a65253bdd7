/*
 * Acts as a focus-change callback over one shared Int state; each kind runs the same code, and the
 * argument must be a FocusEvent that is also a FocusState, or the casts throw.
 */
package app.otp

import app.focus.FocusEvent
import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState

// Stores value while focused, else 0.
class ConditionalIntSetter(
    val value: Int,
    val targetState: MutableState<Int>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val focusState: FocusEvent = arg as FocusEvent
        when (kind) {
            0 -> {
                targetState.value = if ((focusState as FocusState).isFocused()) value else 0
            }

            else -> {
                targetState.value = if ((focusState as FocusState).isFocused()) value else 0
            }
        }
        return Unit
    }
}
