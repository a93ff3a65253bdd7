/*
 * Keyboard action callback that hides the software keyboard for every mode value, and does nothing
 * when the controller is null.
 */
package app.jobpost

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionsHandler(private val handler: SoftwareKeyboardController?, private val mode: Int) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (mode) {
            0 -> handler?.hide()
            1 -> handler?.hide()
            2 -> handler?.hide()
            else -> handler?.hide()
        }
    }
}
