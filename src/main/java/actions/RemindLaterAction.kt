package actions

/** Offers to remind later; either setting is -1 when the payload leaves it out. */
class RemindLaterAction(
    action: Action,
    val remindAfterHours: Int,
    val remindTomorrowAt: Int,
) : Action(action) {
    override fun toString(): String =
        "RemindLaterAction(actionType='$actionType', remindAfterHours=$remindAfterHours, remindTomorrowAt=$remindTomorrowAt)"
}
