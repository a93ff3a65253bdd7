package app.toggles

import kotlinx.coroutines.flow.StateFlow

/** A settings switch's state holder: [enabledFlow] is whether the switch is on (null while unknown). */
interface ToggleState {
    val enabledFlow: StateFlow<Boolean?>
}
