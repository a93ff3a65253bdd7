package analytics.model

/**
 * One user session: its id, its start time (ISO text), the source it came from and the time of
 * the last user interaction (epoch millis), which the handler moves forward.
 */
class AnalyticsSession(
    val sessionId: String,
    val startTime: String,
    var source: AnalyticsSource?,
    var lastInteractionTime: Long,
) {
    override fun toString(): String =
        "AnalyticsSession(sessionId='$sessionId', startTime='$startTime', source=$source, " +
            "lastInteractionTime=$lastInteractionTime)"
}
