/*
 * Holds mutable event-log settings and turns them into one process-wide ComponentRegistry,
 * imported here as ConfigSnapshot and backed by a DAO from EventDatabaseProvider.
 */
package app.eventlog

import android.content.Context
import app.eventlog.db.EventDatabaseProvider
import app.eventlog.ComponentRegistry as ConfigSnapshot
import com.lanletra.recruiter.LanleTraRecruiterApplication

class EventLogConfigBuilder(context: LanleTraRecruiterApplication) {
    var dispatcher: kotlinx.coroutines.CoroutineDispatcher? = null
    var debugEnabled = false
    var handler: EventLogHandler? = null
    val application: LanleTraRecruiterApplication = context
    val callbacks = ArrayList<() -> Unit>()
    var batchSize = 15
    var tag = "EventSDK"

    /** Event names not to be logged; remote config replaces them before each build. */
    val restrictedEvents = ArrayList<String>()

    /**
     * Uses double-checked locking on the class object. The first call builds the snapshot from
     * this builder and the app context. Any later call, from this or another builder, returns that
     * same instance without reading these fields again.
     */
    fun build(): ConfigSnapshot {
        if (ConfigSnapshot.instance == null) {
            synchronized(ConfigSnapshot::class.java) {
                if (ConfigSnapshot.instance == null) {
                    val applicationContext: Context = application.applicationContext
                    val eventDao = EventDatabaseProvider.getInstance(applicationContext).eventDao()
                    ConfigSnapshot.instance = ConfigSnapshot(this, eventDao)
                }
            }
        }
        return ConfigSnapshot.instance as ConfigSnapshot
    }
}
