/*
 * Produces fixed log text for event, install and update tracking, and the id given at construction
 * picks the string only when invoke runs.
 */
package app.core.logging2

import app.util2.f_2

class DataTrackingLogMessage(
    private val handler: f_2,
    private val id: Int
) : Function0<String> {
    override fun invoke(): String {
        // Ids 0 and 1 share one prefix, and every id outside 0–3 yields the update text.
        return when (id) {
            0 -> "Core_DataTrackingHandler trackEvent() : "
            1 -> "Core_DataTrackingHandler trackEvent() : "
            2 -> "Core_DataTrackingHandler trackInstall() : Install is already tracked will not be tracked again."
            3 -> "Core_DataTrackingHandler trackInstallOrUpdate() : "
            else -> "Core_DataTrackingHandler trackUpdate() : Update already tracked for this version. Will not track again"
        }
    }
}
