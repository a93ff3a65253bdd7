/*
 * Bundles a session id, a timestamp and custom keys whose values may be null into one value.
 */
package events.metadata

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any?>
)
