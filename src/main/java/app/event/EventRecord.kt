/*
 * Holds one stored event and compares records by value over all five fields.
 */
package app.event

class EventRecord(
    val id: Long?,
    val eventName: String,
    val eventData: String,
    val timestamp: Long,
    var synced: Boolean
) {

    /**
     * Two records with null ids are equal when the other fields match. Because synced takes part,
     * a synced copy and an unsynced copy differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRecord) return false
        if (id != other.id ||
            eventName != other.eventName ||
            eventData != other.eventData ||
            timestamp != other.timestamp ||
            synced != other.synced
        ) return false
        return true
    }

    override fun hashCode(): Int {
        // Matches equals, with a null id adding 0. Since synced is mutable, changing it alters the
        // hash of a record already held in a hash set or map.
        var result = id?.hashCode() ?: 0
        result = 31 * result + eventName.hashCode()
        result = 31 * result + eventData.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + synced.hashCode()
        return result
    }

    override fun toString(): String {
        return "Event(id=$id, name=$eventName, data=$eventData, timestamp=$timestamp, synced=$synced)"
    }

}
