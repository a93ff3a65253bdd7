/*
 * Exposes three suspend operations on the reason table of ReasonDatabaseHolder: reading every row,
 * inserting a list and deleting all rows. Each runs through CoroutinesRoom.execute. The two writes
 * request a transaction, while the read passes a CancellationSignal so that cancelling the
 * coroutine can stop the query.
 */
package app.recruiter.serialization

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.tasks.DatabaseTask
import com.lanletra.recruiter.base.entities.Reason
import java.util.concurrent.Callable

class DaoHolder(@JvmField val dao: ReasonDatabaseHolder) {

    /** Every stored reason. */
    @Suppress("UNCHECKED_CAST")
    suspend fun all(): List<Reason> {
        // The query has no bind arguments, hence the count of 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM reason", 0)
        return CoroutinesRoom.execute(
            dao.database, false, CancellationSignal(), DatabaseTask(6, dao, query)
        ) as List<Reason>
    }

    suspend fun insert(reasons: List<Reason>) {
        CoroutinesRoom.execute(dao.database, true, DatabaseTask(5, dao, reasons))
    }

    suspend fun deleteAll() {
        CoroutinesRoom.execute(dao.database, true, Callable {
            val statement = dao.preparedStmtOfDeleteAll.acquire()
            try {
                dao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            } finally {
                // Releasing in the outer finally returns the shared statement even when the
                // transaction throws.
                dao.preparedStmtOfDeleteAll.release(statement)
            }
        })
    }
}
