package actions

import org.json.JSONObject

/**
 * One action of a push notification (a button or the notification's click), as the payload's
 * action JSON gives it: [actionType] is its "name". Each kind of action extends it with its value.
 */
open class Action(
    val payload: JSONObject,
    val actionType: String,
) {
    /** Copies the type and payload of [action] into a more specific action. */
    constructor(action: Action) : this(action.payload, action.actionType)

    override fun toString(): String = "Action(actionType='$actionType', payload=$payload)"
}
