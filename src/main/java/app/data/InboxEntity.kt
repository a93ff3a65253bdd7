/*
 * Holds one inbox message whose equality covers all five stored fields, with hashCode kept
 * consistent; toString also prints an id of -1 and isClicked of 0 that are not stored.
 */
package app.data

class InboxEntity(
    val receivedTime: Long,
    val expiry: Long,
    val campaignId: String,
    val tag: String,
    val payload: String,
) {
    /**
     * Identical references match at once; otherwise every field must match, so messages differing
     * only in receivedTime are distinct.
     */
    override fun equals(other: Any?) = (this === other) ||
            (other is InboxEntity &&
                    campaignId == other.campaignId &&
                    tag == other.tag &&
                    receivedTime == other.receivedTime &&
                    expiry == other.expiry &&
                    payload == other.payload)

    /**
     * Folds the fields with multiplier 31, starting from campaignId.
     */
    override fun hashCode(): Int {
        // The fixed id (-1) hashes to 0 and the fixed isClicked value is 0.
        var result = 31 * campaignId.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + receivedTime.hashCode()
        result = 31 * result + expiry.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString() =
        "InboxEntity(id=-1, campaignId=$campaignId, isClicked=0, tag=$tag, receivedTime=$receivedTime, expiry=$expiry, payload=$payload)"
}
