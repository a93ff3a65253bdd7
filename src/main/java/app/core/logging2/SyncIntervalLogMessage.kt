/*
 * Builds a sync interval log line when invoked, reading interval.a at that moment.
 */
package app.core.logging2

import kotlin.jvm.internal.H_2

class SyncIntervalLogMessage(
    private val interval: H_2,
    private val id: Int
) : Function0<String> {
    override fun invoke(): String {
        // Id 0 names the background interval, and every other id names the periodic one.
        return when (id) {
            0 -> "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: " + interval.a
            else -> "Core_DataUtils getPeriodicSyncInterval() : Sync Interval: " + interval.a
        }
    }
}
