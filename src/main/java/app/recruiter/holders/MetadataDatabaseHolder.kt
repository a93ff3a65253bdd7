/*
 * Stores and reads name/version records in the metadata table. The insertion adapter turns each
 * Metadata into an upsert row. Both insert overloads hand a write task to Room's coroutine
 * executor. queryMetadata builds an IN query with one placeholder per requested name. Each
 * operation is wrapped in a DatabaseTask whose tag picks the work, and this holder and the
 * argument are passed along with it.
 */
package app.recruiter.holders

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.db.tasks.DatabaseTask
import com.lanletra.recruiter.base.database.Database_Impl
import com.lanletra.recruiter.base.entities.metadata.Metadata
import jobpost.MetadataDao

/**
 * The generated implementation of [MetadataDao]. Inserts and reads run as the database's tasks
 * (tags 12, 13 and 14).
 */
class MetadataDatabaseHolder(@JvmField val database: Database_Impl) : MetadataDao {

    @JvmField
    val insertionAdapter: EntityInsertionAdapter<Metadata> =
        object : EntityInsertionAdapter<Metadata>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `metadata` (`name`,`version`) VALUES (?,?)"

            // Both columns are bound without null checks, so name must be non-null. version is
            // widened to long because SQLite binds integers as longs.
            override fun bind(statement: SupportSQLiteStatement, entity: Metadata) {
                statement.bindString(1, entity.name)
                statement.bindLong(2, entity.version.toLong())
            }
        }

    override suspend fun insert(metadata: Metadata) {
        // The true flag makes Room run the task inside a transaction, and the call suspends until
        // the task finishes.
        CoroutinesRoom.execute(database, true, DatabaseTask(13, this, metadata))
    }

    override suspend fun insert(metadata: List<Metadata>) {
        CoroutinesRoom.execute(database, true, DatabaseTask(12, this, metadata))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun queryMetadata(names: List<String>): List<Metadata> {
        // Each name gets its own placeholder, so for names a, b and c this yields "?,?,?" and the
        // query text varies with the list size.
        val placeholders = names.joinToString(",") { "?" }
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM metadata WHERE name IN ($placeholders)", names.size
        )
        // Bind arguments are 1-based, so names[0] goes to placeholder 1. The argument count given
        // to acquire matches these bindings.
        names.forEachIndexed { index, name -> query.bindString(index + 1, name) }
        // Reads run outside a transaction (false) and carry a fresh cancellation signal, so
        // cancelling the calling coroutine can stop the query. The cast relies on task 14
        // returning a list of Metadata.
        return CoroutinesRoom.execute(
            database, false, CancellationSignal(), DatabaseTask(14, this, query)
        ) as List<Metadata>
    }
}
