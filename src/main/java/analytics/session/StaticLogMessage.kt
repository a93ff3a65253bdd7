/*
 * Supplies fixed log text for the analytics parser and handler as a () -> String, so a logger can
 * take an instance wherever it accepts a message producer and build the text only when it is
 * called. Each instance keeps an index, and invoke maps 0 through 13 to a specific message, with
 * any other index falling to the final branch. The companion holds ready instances for indices 0
 * to 3.
 */
package analytics.session

internal class StaticLogMessage private constructor(private val index: Int) : () -> String {

    constructor(handler: AnalyticsSessionHandler, index: Int) : this(index)

    override fun invoke(): String = when (index) {
        0 -> "Core_AnalyticsParser fromJson() : "
        1 -> "Core_AnalyticsParser trafficSourceToJson() : "
        2 -> "Core_AnalyticsParser userSessionFromJsonString() : "
        3 -> "Core_AnalyticsParser userSessionToJson() : "
        4 -> "Core_AnalyticsHandler deleteUserSession() : "
        5 -> "Core_AnalyticsHandler onAppClose() : "
        6 -> "Core_AnalyticsHandler onEventTracked() : Non interactive event, return"
        7 -> "Core_AnalyticsHandler onEventTracked() : User attribute tracked, return"
        8 -> "Core_AnalyticsHandler onEventTracked() : Source not processed yet, creating a new session."
        9 -> "Core_AnalyticsHandler onEventTracked() : App is in foreground, return"
        10 -> "Core_AnalyticsHandler onEventTracked() : No existing session, creating new one."
        11 -> "Core_AnalyticsHandler onEventTracked() : Session expired."
        12 -> "Core_AnalyticsHandler onEventTracked() : "
        13 -> "Core_AnalyticsHandler onLogout() : "
        else -> "Core_AnalyticsHandler onSdkDisabled() : "
    }

    companion object {
        val FROM_JSON: StaticLogMessage = StaticLogMessage(0)
        val TRAFFIC_SOURCE_TO_JSON: StaticLogMessage = StaticLogMessage(1)
        /**
         * AnalyticsSessionHandler passes this instance when a saved session fails to parse.
         */
        val USER_SESSION_FROM_JSON_STRING: StaticLogMessage = StaticLogMessage(2)
        val USER_SESSION_TO_JSON: StaticLogMessage = StaticLogMessage(3)
    }
}
