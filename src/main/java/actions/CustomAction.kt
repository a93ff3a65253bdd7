package actions

/** Hands [customPayload] to the app's push listener. */
class CustomAction(action: Action, val customPayload: String) : Action(action) {
    override fun toString(): String = "CustomAction(actionType='$actionType', customPayload='$customPayload')"
}
