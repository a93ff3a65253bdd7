/*
 * Forwards each UI event it receives to ActionDispatcher.dispatch, together with the target
 * captured at construction, so an instance can be passed anywhere a (UiEvent) -> Unit callback is
 * expected. The caseId selects a branch of the when, but every branch, including else, makes the
 * identical dispatch call, so the outcome does not depend on caseId.
 */
package app.screening

import app.ui.util.ActionDispatcher
import app.ui.util.ActionTarget
import events.UiEvent

/**
 * Both properties are fixed at construction, so one instance always dispatches to the same target
 * and separate targets need separate instances.
 */
class ParamApplier(
    val target: ActionTarget,
    val caseId: Int,
) : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) {
        // Any Int works here: caseId 5, 28, 29 or -1 all reach the same dispatch(event, target)
        // call, the last two through else.
        when (caseId) {
            0 -> ActionDispatcher.dispatch(event, target)
            1 -> ActionDispatcher.dispatch(event, target)
            2 -> ActionDispatcher.dispatch(event, target)
            3 -> ActionDispatcher.dispatch(event, target)
            4 -> ActionDispatcher.dispatch(event, target)
            5 -> ActionDispatcher.dispatch(event, target)
            6 -> ActionDispatcher.dispatch(event, target)
            7 -> ActionDispatcher.dispatch(event, target)
            8 -> ActionDispatcher.dispatch(event, target)
            9 -> ActionDispatcher.dispatch(event, target)
            10 -> ActionDispatcher.dispatch(event, target)
            11 -> ActionDispatcher.dispatch(event, target)
            12 -> ActionDispatcher.dispatch(event, target)
            13 -> ActionDispatcher.dispatch(event, target)
            14 -> ActionDispatcher.dispatch(event, target)
            15 -> ActionDispatcher.dispatch(event, target)
            16 -> ActionDispatcher.dispatch(event, target)
            17 -> ActionDispatcher.dispatch(event, target)
            18 -> ActionDispatcher.dispatch(event, target)
            19 -> ActionDispatcher.dispatch(event, target)
            20 -> ActionDispatcher.dispatch(event, target)
            21 -> ActionDispatcher.dispatch(event, target)
            22 -> ActionDispatcher.dispatch(event, target)
            23 -> ActionDispatcher.dispatch(event, target)
            24 -> ActionDispatcher.dispatch(event, target)
            25 -> ActionDispatcher.dispatch(event, target)
            26 -> ActionDispatcher.dispatch(event, target)
            27 -> ActionDispatcher.dispatch(event, target)
            28 -> ActionDispatcher.dispatch(event, target)
            else -> ActionDispatcher.dispatch(event, target)
        }
    }
}
