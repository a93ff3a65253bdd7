/*
 * Supplies a lazily built log message for app-close sync logging, choosing one of two fixed
 * strings.
 */
package app.logs

import kotlin.jvm.internal.Lambda

class AppCloseLogSupplier(
    private val handler: SyncHandler,
    private val mode: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Mode 0 gives the onAppClose text; any other mode falls to the scheduling text.
     */
    override fun invoke(): Any = when (mode) {
        0 -> "Core_SyncHandler onAppClose() : "
        else -> "Core_SyncHandler scheduleAppCloseSync() : "
    }
}
