/*
 * Holds the link that a push deep-link action opens.
 */
package actions

/** Opens [deepLink]. */
class DeepLinkAction(action: Action, val deepLink: String) : Action(action) {
    /**
     * Omits the payload JSON.
     */
    override fun toString(): String = "DeepLinkAction(actionType='$actionType', deepLink='$deepLink')"
}
