package context

import org.json.JSONObject

/**
 * The campaign context the server sends with each in-app campaign: its formatted id, the
 * attributes it was built with and the raw payload, which is sent back as "campaign_context".
 */
class CampaignContext(
    val formattedCampaignId: String,
    val attributes: JSONObject,
    val payload: JSONObject,
) {
    override fun toString(): String = payload.toString()
}
