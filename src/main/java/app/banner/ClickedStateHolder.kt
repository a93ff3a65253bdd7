package app.banner

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A holder whose row click is recorded as a flag (CallbackDispatcher type 2 sets it to true); its
 * Compose content shows what the click opens while the flag is set.
 */
interface ClickedStateHolder {
    val clickedFlow: MutableStateFlow<Boolean>
}
