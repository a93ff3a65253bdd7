/*
 * Keeps the work_location_type table. It has an upsert adapter for WorkLocationType rows, a
 * reusable delete-all statement, a LiveData of all rows, and suspend insert and delete functions.
 * Reads and bulk inserts go through DatabaseTask with this holder, while deleteAll runs its own
 * transaction inline.
 */
package app.recruiter.holders

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.db.tasks.DatabaseTask
import com.lanletra.recruiter.base.database.Database_Impl
import com.lanletra.recruiter.base.entities.metadata.WorkLocationType
import java.util.concurrent.Callable
import jobpost.WorkLocationTypeDao

/**
 * The generated implementation of [WorkLocationTypeDao]. Inserts and reads run as the database's
 * tasks (tags 15 and 16).
 */
class WorkLocationTypeHolder(@JvmField val database: Database_Impl) : WorkLocationTypeDao {

    @JvmField
    val insertionAdapter: EntityInsertionAdapter<WorkLocationType> =
        object : EntityInsertionAdapter<WorkLocationType>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `work_location_type` (`id`,`key`,`text`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: WorkLocationType) {
                // id and key are bound directly, so both must be non-null; only text may be stored
                // as NULL.
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.key)
                val text = entity.text
                if (text == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, text)
                }
            }
        }

    @JvmField
    val preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM work_location_type"
    }

    @Suppress("UNCHECKED_CAST")
    override fun getWorkLocationTypeList(): LiveData<List<WorkLocationType>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM work_location_type", 0)
        // The LiveData re-runs the query whenever Room's invalidation tracker sees
        // work_location_type change, so a later insert or deleteAll updates observers. The false
        // flag means the query runs outside a transaction.
        return database.invalidationTracker.createLiveData(
            arrayOf("work_location_type"), false, DatabaseTask(16, this, query)
        ) as LiveData<List<WorkLocationType>>
    }

    override suspend fun insert(list: List<WorkLocationType>) {
        // The true flag makes Room wrap the whole list's task in one transaction.
        CoroutinesRoom.execute(database, true, DatabaseTask(15, this, list))
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            // The statement is acquired before the transaction and released in the outer finally,
            // so it returns to the shared pool even if beginTransaction or the delete throws.
            val statement = preparedStmtOfDeleteAll.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // The transaction is marked successful only after the delete returns. If the
                    // delete throws, endTransaction ends the transaction without committing it.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                preparedStmtOfDeleteAll.release(statement)
            }
        })
    }
}
