/*
 * Builds a log line only when called: invoke picks a fixed prefix by caseIndex and joins the
 * action's string form onto it.
 */
package app.inapp.log

import handler.ActionHandler
import actions.Action

class ActionLogMessage(val handler: ActionHandler, val action: Action, val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Any index outside 0 to 4, negatives included, falls through to the user-input text.
        return when (caseIndex) {
            0 -> "InApp_7.1.0_ActionHandler callAction() : " + action
            1 -> "InApp_7.1.0_ActionHandler copyAction() : " + action
            2 -> "InApp_7.1.0_ActionHandler navigateAction() : " + action
            3 -> "InApp_7.1.0_ActionHandler shareAction() : " + action
            4 -> "InApp_7.1.0_ActionHandler smsAction() : Sms Action: " + action
            else -> "InApp_7.1.0_ActionHandler userInputAction() : User input action: " + action
        }
    }
}
