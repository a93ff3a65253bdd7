/*
 * Keeps event rows in Room's `events` table through hand-built Room adapters and queries.
 * entityAdapter inserts rows, flushAll reads the unsynced rows in timestamp order, markAsSynced
 * rewrites rows by id through batchHandlerDao, and deleteEvents removes them by id through
 * handlerDao. The insert and the update share bindRecord's column order, and the update binds the
 * id a second time as parameter 6 for its WHERE clause. Each write method runs its whole batch in
 * one transaction, so one failing row rolls back every row in that call.
 */
package app.event

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * The event log's DAO over the `events` table (EventDatabase.eventDao()): events are stored as
 * they are logged (DatabaseTask tag 1), read back for upload, marked synced and deleted once
 * delivered.
 */
class DialogBinding(database: RoomDatabase) {

    @JvmField
    val database: RoomDatabase = database

    @JvmField
    val entityAdapter: EntityInsertionAdapter<EventRecord> =
        object : EntityInsertionAdapter<EventRecord>(database) {
            // An event whose id already exists replaces the stored row instead of failing.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `events` (`id`,`eventName`,`eventData`,`timestamp`,`synced`) VALUES (?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: EventRecord) {
                bindRecord(statement, entity)
            }
        }

    /** Deletes the given events by id. */
    @JvmField
    val handlerDao: EntityDeletionOrUpdateAdapter<EventRecord> =
        object : EntityDeletionOrUpdateAdapter<EventRecord>(database) {
            override fun createQuery(): String = "DELETE FROM `events` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: EventRecord) {
                val id = entity.id
                if (id == null) statement.bindNull(1) else statement.bindLong(1, id)
            }
        }

    /** Writes the given events back over their stored rows (their synced flag). */
    @JvmField
    val batchHandlerDao: EntityDeletionOrUpdateAdapter<EventRecord> =
        object : EntityDeletionOrUpdateAdapter<EventRecord>(database) {
            // The first five placeholders are the SET columns and the sixth is the WHERE id; a
            // constraint conflict aborts the statement.
            override fun createQuery(): String =
                "UPDATE OR ABORT `events` SET `id` = ?,`eventName` = ?,`eventData` = ?,`timestamp` = ?,`synced` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: EventRecord) {
                bindRecord(statement, entity)
                val id = entity.id
                // A null id binds NULL, and `id = NULL` matches no row in SQL, so such an event is
                // left unchanged.
                if (id == null) statement.bindNull(6) else statement.bindLong(6, id)
            }
        }

    /** The stored events not yet delivered, oldest first. */
    suspend fun flushAll(): List<EventRecord> {
        // The query takes no bind arguments; it comes from Room's pool and must be released, which
        // the finally below does.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE synced = 0 ORDER BY timestamp", 0)
        // false means no transaction is opened; the CancellationSignal lets coroutine cancellation
        // stop the query.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable<List<EventRecord>> {
            val cursor = database.query(query, null)
            try {
                // A missing column throws here, so a schema mismatch fails before any row is read.
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val nameIndex = getColumnIndexOrThrow(cursor, "eventName")
                val dataIndex = getColumnIndexOrThrow(cursor, "eventData")
                val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
                val syncedIndex = getColumnIndexOrThrow(cursor, "synced")
                val result = ArrayList<EventRecord>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        EventRecord(
                            if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex),
                            cursor.getString(nameIndex),
                            cursor.getString(dataIndex),
                            cursor.getLong(timestampIndex),
                            cursor.getInt(syncedIndex) != 0,
                        )
                    )
                }
                result
            } finally {
                cursor.close()
                // The cursor is closed first, then the query goes back to the pool.
                query.release()
            }
        })
    }

    suspend fun markAsSynced(events: List<EventRecord>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // handleMultiple runs the statement once per event, so an empty list writes
                // nothing.
                batchHandlerDao.handleMultiple(events)
                database.setTransactionSuccessful()
            } finally {
                // Reaching endTransaction without setTransactionSuccessful rolls back every row in
                // the batch.
                database.endTransaction()
            }
        })
    }

    suspend fun deleteEvents(events: List<EventRecord>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                handlerDao.handleMultiple(events)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Binds placeholders 1 to 5 in the column order of both the INSERT and the UPDATE SET.
     */
    private fun bindRecord(statement: SupportSQLiteStatement, entity: EventRecord) {
        val id = entity.id
        if (id == null) statement.bindNull(1) else statement.bindLong(1, id)
        statement.bindString(2, entity.eventName)
        statement.bindString(3, entity.eventData)
        statement.bindLong(4, entity.timestamp)
        statement.bindLong(5, if (entity.synced) 1L else 0L)
    }
}
