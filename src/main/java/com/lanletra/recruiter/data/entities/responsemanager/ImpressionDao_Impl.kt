/*
 * Stores and reads impression rows, each a (jobId, userId, type) triple, in the impressions table
 * through a RoomDatabase. Writes run on the calling thread inside a database transaction. The two
 * reads are suspend functions that hand a bound query to CoroutinesRoom. readInts turns each
 * read's cursor into a list of ints and releases the query.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * [ImpressionDao] over the `impressions` table, in the form Room generates for it.
 */
class ImpressionDao_Impl(private val __db: RoomDatabase) : ImpressionDao {

    private val __insertionAdapterOfImpression = object : EntityInsertionAdapter<Impression>(__db) {
        // @Insert's default strategy: a row with an existing (jobId, userId, type) aborts.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `impressions` (`jobId`,`userId`,`type`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Impression) {
            // Positions follow the column list of the INSERT: jobId, userId, type; userId is
            // widened to a long for SQLite.
            statement.bindLong(1, entity.jobId)
            statement.bindLong(2, entity.userId.toLong())
            statement.bindString(3, entity.type)
        }
    }

    /**
     * A single statement object reused across delete calls; each acquire must be paired with the
     * release in delete's finally.
     */
    private val __preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM impressions where type = ? AND jobId = ?"
    }

    /**
     * The whole list shares one transaction: if any row aborts, the exception skips
     * setTransactionSuccessful and endTransaction rolls back the rows this call already inserted.
     */
    override fun insert(list: Iterable<Impression>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfImpression.insert(list)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun delete(jobId: Int, type: String): Int {
        __db.assertNotSuspendingTransaction()
        val statement = __preparedStmtOfDelete.acquire()
        // Bind positions follow the placeholders: type first, then jobId.
        statement.bindString(1, type)
        statement.bindLong(2, jobId.toLong())
        try {
            __db.beginTransaction()
            try {
                // The count of rows removed, 0 when no impression has that type and jobId.
                val rows = statement.executeUpdateDelete()
                __db.setTransactionSuccessful()
                return rows
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDelete.release(statement)
        }
    }

    override suspend fun getJobIds(): List<Int> {
        // Grouping by jobId yields each job once, however many impressions it has.
        val statement = RoomSQLiteQuery.acquire("select jobId from impressions group by jobId", 0)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable { readInts(statement) })
    }

    override suspend fun getUsers(jobId: Int, type: String): List<Int> {
        val statement = RoomSQLiteQuery.acquire("select userId from impressions where jobId = ? and type = ?", 2)
        // Here the bind order is jobId then type, the reverse of delete.
        statement.bindLong(1, jobId.toLong())
        statement.bindString(2, type)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable { readInts(statement) })
    }

    /** The first column of every row, as ints (a NULL gives 0); the statement is released after. */
    private fun readInts(statement: RoomSQLiteQuery): List<Int> {
        val cursor = query(__db, statement, false, null)
        try {
            val result = ArrayList<Int>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(if (cursor.isNull(0)) 0 else cursor.getInt(0))
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    companion object {
        /** No type converter has to be provided to the builder for this DAO. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
