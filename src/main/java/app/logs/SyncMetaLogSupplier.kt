/*
 * Builds a deferred log message that embeds a sync metadata object, with the mode choosing the
 * text when invoked.
 */
package app.logs

import kotlin.jvm.internal.Lambda
import meta.SyncMeta

class SyncMetaLogSupplier(
    private val handler: SyncHandler,
    private val syncMeta: SyncMeta,
    private val mode: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Only mode 0 gives the background-sync text; every other mode gives the data-sending text.
     */
    override fun invoke(): Any = when (mode) {
        0 -> "Core_SyncHandler scheduleBackgroundSync() : Scheduling background sync, type: $syncMeta"
        else -> "Core_SyncHandler scheduleDataSendingJob() : Sync Meta $syncMeta"
    }
}
