package app.ui.session

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the code-entry screen: the code entered, whether it was submitted, and the seconds left
 * of the resend countdown (CountdownTimer).
 */
class ScreenState {
    val code = MutableStateFlow<String?>(null)
    val submitted = MutableStateFlow(false)
    val countdown = MutableStateFlow(0)
}
