package actions

/** Shares [content] as plain text. */
class ShareAction(action: Action, val content: String) : Action(action) {
    override fun toString(): String = "ShareAction(actionType='$actionType', content='$content')"
}
