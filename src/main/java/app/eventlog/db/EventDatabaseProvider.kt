package app.eventlog.db

import android.content.Context
import androidx.room.Room
import com.lanletra.eventlog.db.EventDatabase

/**
 * The event log's one Room database ("jh_eventlog_db"), built on first use from the application
 * context and kept in [EventDatabase.instance].
 */
object EventDatabaseProvider {

    @JvmStatic
    fun getInstance(context: Context): EventDatabase {
        // Checked again under the lock so two threads that both saw null build it once.
        EventDatabase.instance?.let { return it }
        synchronized(EventDatabase::class.java) {
            return EventDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext, EventDatabase::class.java, "jh_eventlog_db"
            ).build().also { EventDatabase.instance = it }
        }
    }
}
