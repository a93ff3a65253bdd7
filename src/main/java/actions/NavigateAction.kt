package actions

import android.os.Bundle

/**
 * Opens a screen, a deep link or a rich landing page: [navigationType] says which, [navigationUrl]
 * where, and [keyValuePairs] are the extras passed on (null when the payload has none).
 */
class NavigateAction(
    action: Action,
    val navigationType: String,
    val navigationUrl: String,
    val keyValuePairs: Bundle?,
) : Action(action) {
    override fun toString(): String =
        "NavigateAction(actionType='$actionType', navigationType='$navigationType', navigationUrl='$navigationUrl', keyValuePairs=$keyValuePairs)"
}
