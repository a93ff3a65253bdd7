/*
 * Concrete campaign payload: it fills every abstract property of BaseCampaignPayload through
 * override constructor properties and adds the raw JSON payload, an optional primary container, an
 * alignment, nullable custom payload text and a position.
 */
package inapp.campaign

import context.CampaignContext
import androidx.compose.ui.Alignment
import display.InAppType
import position.Position

import java.util.LinkedHashSet

import org.json.JSONObject

/**
 * The same values also go to the base constructor, which stores none of them; the properties
 * declared here are the ones read.
 */
class NativeCampaignPayload(
    override val campaignId: String,
    override val campaignName: String,
    override val templateType: String,
    override val dismissInterval: Long,
    val payload: JSONObject,
    override val campaignContext: CampaignContext,
    override val inAppType: InAppType,
    override val supportedOrientations: LinkedHashSet<String>,
    val primaryContainer: NativePayloadData?,
    val alignment: Alignment,
    val customPayload: String?,
    val position: Position
) : BaseCampaignPayload(
        campaignId,
        campaignName,
        templateType,
        payload,
        campaignContext,
        inAppType,
        supportedOrientations,
    ) {

    /**
     * Prints every property, including the whole JSON payload; a null primaryContainer or
     * customPayload appears as the text null.
     */
    override fun toString(): String {
        return "NativeCampaignPayload{campaignId=" + campaignId + ",campaignName=" + campaignName +
            ",templateType=" + templateType + ",dismissInterval=" + dismissInterval + ",payload=" + payload +
            ",campaignContext=" + campaignContext + ",inAppType=" + inAppType +
            ",supportedOrientations=" + supportedOrientations + ",primaryContainer=" + primaryContainer +
            ",alignment=" + alignment + ",customPayload=" + customPayload + ",position=" + position + "}"
    }
}
