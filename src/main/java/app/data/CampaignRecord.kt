/*
 * Holds one campaign row of id, campaign id, timestamp and payload, all fixed at construction.
 */
package app.data

class CampaignRecord {
    val id: Long
    val campaignId: String
    val time: Long
    val payload: String

    constructor(id: Long, campaignId: String, time: Long, payload: String) {
        this.id = id
        this.campaignId = campaignId
        this.time = time
        this.payload = payload
    }

    /**
     * Same fields in key, value, time order: key becomes campaignId and value becomes payload.
     */
    constructor(id: Long, key: String, value: String, time: Long) {
        this.id = id
        this.campaignId = key
        this.payload = value
        this.time = time
    }
}
