/*
 * Runs as a suspend function over a CoroutineScope. It first writes the event through nd.b_2.q
 * with a DatabaseTask, then reads COUNT(*) from events through CoroutinesRoom.execute.
 */
package app.eventlog

import android.os.CancellationSignal
import app.db.tasks.DatabaseTask
import app.event.EventQuery
import app.event.EventRecord
import kotlinx.coroutines.CoroutineScope

/**
 * Stores [event] and runs the config's threshold callback once the number of
 * stored events reaches the builder's batch size.
 */
class EventCountCollector(
    private val config: ConfigSnapshot,
    private val event: EventRecord
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val eventDao = config.eventDao
        val taskCallback = DatabaseTask(1, eventDao, event)
        nd.b_2.q(eventDao.database, taskCallback)

        val countQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM events", 0)
        val signal = CancellationSignal()
        val eventQuery = EventQuery(eventDao, countQuery, 1)
        val count = androidx.room.CoroutinesRoom.execute(eventDao.database, false, signal, eventQuery)
        // The count covers every stored row, not only this event. With batchSize 15 the callback
        // fires once a 15th row exists, and again on each later invoke while 15 or more rows
        // remain.
        if ((count as Number).toInt() >= config.builder.batchSize) {
            config.onThresholdReached.invoke()
        }
    }
}
