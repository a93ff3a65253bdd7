/*
 * Holds the number that a push call action dials.
 */
package actions

/** Dials [phoneNumber]. */
class CallAction(action: Action, val phoneNumber: String) : Action(action) {
    /**
     * Omits the payload JSON.
     */
    override fun toString(): String = "CallAction(actionType='$actionType', phoneNumber='$phoneNumber')"
}
