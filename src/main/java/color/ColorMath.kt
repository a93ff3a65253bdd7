package color

import inapp.campaign.BaseCampaignPayload

/**
 * Log-text helpers of the in-app module: the callers pass a prefix and the campaign it is about.
 */
object ColorMath {
    /** Appends the campaign's id to [builder] and returns the whole text. */
    @JvmStatic
    fun appendCampaign(campaign: BaseCampaignPayload, builder: StringBuilder): String =
        builder.append(campaign.campaignId).toString()
}
