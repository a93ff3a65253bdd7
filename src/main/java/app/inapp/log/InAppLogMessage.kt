/*
 * Builds a log line about one campaign only when called, for the action, configuration-change,
 * view-hierarchy and delayed-show paths, with the path chosen by caseIndex. Some branches build
 * the text with ColorMath.appendCampaign on a new StringBuilder. Others join campaign.campaignId
 * straight into the string.
 */
package app.inapp.log

import inapp.campaign.BaseCampaignPayload
import color.ColorMath

class InAppLogMessage(val campaign: BaseCampaignPayload, val caseIndex: Int) : Function0<Any> {

    // The first argument is not used.
    constructor(source: Any?, campaign: BaseCampaignPayload, caseIndex: Int) : this(campaign, caseIndex)

    override fun invoke(): Any {
        // Any value other than 0 through 11, negatives included, falls through to the
        // cache-removal text.
        return when (caseIndex) {
            0 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler conditionAction() : Not a valid condition action, "))
            1 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler conditionAction() : Did not find view with id, "))
            2 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler conditionAction() : Given view is not a rating widget, "))
            3 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_ActionHandler customAction() : Not a custom Action, "))
            4 -> "InApp_7.0.0_ConfigurationChangeHandler saveLastInAppShownData() : " + campaign.campaignId + " is an not a HTML template, not a supported template type."
            5 -> {
                val baseCampaign = campaign
                "InApp_7.0.0_ConfigurationChangeHandler saveLastInAppShownData() : Saving last in-app shown data: " + baseCampaign.campaignId + " " + baseCampaign.inAppType.name
            }
            6 -> "InApp_7.0.0_ConfigurationChangeHandler showInAppOnConfigurationChange() : " + campaign.campaignId + " is not supported in current orientation."
            // The text ends with a space after the campaign id.
            7 -> "InApp_7.1.0_InAppModuleManager addInAppToViewHierarchy(): showing campaign " + campaign.campaignId + " "
            8 -> ColorMath.appendCampaign(campaign, StringBuilder("InApp_7.1.0_InAppModuleManager addInAppToViewHierarchy(): another campaign visible, cannot show campaign "))
            // Cases 9 and 11 differ only in the space after the colon, so the same campaign can
            // get two slightly different lines.
            9 -> ColorMath.appendCampaign(campaign, StringBuilder("showDelayInApp(): Executing for campaignId:"))
            10 -> "showDelayInApp(): Module disabled. Cannot show campaign: " + campaign.campaignId + "."
            11 -> ColorMath.appendCampaign(campaign, StringBuilder("showDelayInApp(): Executing for campaignId: "))
            else -> "showDelayInApp(): Remove campaignId:" + campaign.campaignId + " from cache"
        }
    }
}
