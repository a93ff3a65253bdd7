/*
 * Abstract base for campaign payloads: it declares the identity, display and timing properties
 * every concrete payload must supply.
 */
package inapp.campaign

import context.CampaignContext
import display.InAppType

import java.util.LinkedHashSet

import org.json.JSONObject

/**
 * Constructor parameters are not stored here, and payload has no matching property, so subclasses
 * must override each abstract value themselves.
 */
abstract class BaseCampaignPayload(
    campaignId: String,
    campaignName: String,
    templateType: String,
    payload: JSONObject,
    campaignContext: CampaignContext,
    inAppType: InAppType,
    supportedOrientations: LinkedHashSet<String>,
) {
    abstract val campaignContext: CampaignContext
    abstract val campaignId: String
    abstract val campaignName: String
    abstract val dismissInterval: Long
    abstract val inAppType: InAppType
    abstract val supportedOrientations: Set<String>
    abstract val templateType: String
}
