/*
 * Builds a log line only when called, reporting that an action-handler path rejected its input.
 * invoke picks a fixed prefix by caseIndex, passes it with the campaign to
 * ColorMath.appendCampaign, and returns what that call gives back.
 */
package app.inapp.log

import handler.ActionHandler
import inapp.campaign.BaseCampaignPayload
import color.ColorMath

class ActionValidationMessage(val handler: ActionHandler, val campaign: BaseCampaignPayload, val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Each branch hands appendCampaign a new StringBuilder, so no builder state carries over
        // between calls. Any index outside 0 to 5 falls through to the rating-abort text.
        return when (caseIndex) {
            0 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler navigateAction() : Not a navigation action, "))
            1 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler navigateToNotificationSettingsAction() : Not a NavigateToSettingsAction, "))
            2 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler ratingChangeAction() : Not a RatingChangeAction, "))
            3 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler requestNotificationPermissionAction() : Not a RequestNotificationAction, "))
            4 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler setTextAction() : Not a SetTextAction, "))
            5 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler userInputAction() : Not a valid user input action, "))
            else -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler userInputAction() : given view is not rating, aborting, "))
        }
    }
}
