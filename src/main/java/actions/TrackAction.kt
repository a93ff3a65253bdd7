package actions

/**
 * Tracks an event or a user attribute: [trackType] is "event" or "userAttribute", [name] the
 * event or attribute name and [value] its value (null when the payload gives none).
 */
class TrackAction(
    action: Action,
    val trackType: String,
    val value: String?,
    val name: String,
) : Action(action) {
    override fun toString(): String =
        "TrackAction(actionType='$actionType', trackType='$trackType', value=$value, name='$name')"
}
