package actions

/** Shows the notification again after [hours]. */
class SnoozeAction(action: Action, val hours: Int) : Action(action) {
    override fun toString(): String = "SnoozeAction(actionType='$actionType', hours=$hours)"
}
