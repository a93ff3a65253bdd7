/*
 * Holds one campaign's record: a mutable row id and state beside fixed identifiers, status
 * strings, millisecond timings and raw meta payload text.
 */
package inapp.campaign

import state.CampaignState

class CampaignRecord(
    var rowId:Long,
    val campaignId: String,
    val campaignType: String,
    val status: String,
    val templateType: String,
    var state: CampaignState,
    val startMillis: Long,
    val endMillis: Long,
    val lastShownMillis: Long,
    val lastUpdatedMillis: Long,
    val metaPayload: String
)
