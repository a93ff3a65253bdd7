package app.ui.text

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A text whose link switches a field on (see app.postjob.ui.InterviewAddressLinkSpan): while
 * [stateHolder] is set, a click on the link raises its [State.flag].
 */
class SwitchableFieldHolder(var stateHolder: State? = null) {
    class State(val flag: MutableStateFlow<Boolean> = MutableStateFlow(false))
}
