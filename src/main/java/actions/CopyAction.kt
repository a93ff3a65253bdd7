package actions

/** Copies [textToCopy] to the clipboard. */
class CopyAction(action: Action, val textToCopy: String) : Action(action) {
    override fun toString(): String = "CopyAction(actionType='$actionType', textToCopy='$textToCopy')"
}
