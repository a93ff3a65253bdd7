/*
 * Builds a deferred log message naming a sync type, with the mode choosing which scheduling step
 * it describes.
 */
package app.logs

import kotlin.jvm.internal.Lambda

class SyncTypeLogSupplier(
    private val handler: SyncHandler,
    private val syncType: String,
    private val mode: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Only mode 0 selects the background text; any other integer selects the if-required text.
     */
    override fun invoke(): Any = when (mode) {
        0 -> "Core_SyncHandler scheduleBackgroundSync() : Scheduling background sync, type: $syncType"
        else -> "Core_SyncHandler scheduleBackgroundSyncIfRequired() : SyncType: $syncType"
    }
}
