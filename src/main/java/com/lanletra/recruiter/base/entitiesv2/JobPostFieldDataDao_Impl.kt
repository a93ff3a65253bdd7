/*
 * Stores and loads JobPostFieldData rows in the jobPostFieldData table through Room. Inserts go
 * through an EntityInsertionAdapter that binds categoryId and the job post field, which a Moshi
 * adapter from the shared Converters turns into JSON. Reads select one row by categoryId inside
 * CoroutinesRoom.execute, turn the stored JSON back into a JobPostField, and then close the cursor
 * and release the statement. The same Converters instance handles both directions, so what is
 * written and what is parsed use the same adapter.
 */
package com.lanletra.recruiter.base.entitiesv2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.RecruiterTypeConverters as Converters
import java.util.Collections
import java.util.concurrent.Callable

public class JobPostFieldDataDao_Impl(
    __db: RoomDatabase,
) : JobPostFieldDataDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfJobPostFieldData: EntityInsertionAdapter<JobPostFieldData>

    private val __converters: Converters = Converters()

    init {
        this.__db = __db
        // INSERT OR REPLACE means a row that conflicts on a unique key overwrites the existing row
        // instead of making the insert fail.
        this.__insertionAdapterOfJobPostFieldData = object : EntityInsertionAdapter<JobPostFieldData>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `jobPostFieldData` (`categoryId`,`jobPostField`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: JobPostFieldData) {
                // A null categoryId is bound as SQL NULL at parameter 1. Otherwise the Int is
                // widened to Long, because SQLite statements bind integers as long.
                if (entity.categoryId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.categoryId!!.toLong())
                }
                // The job post field is stored as its JSON form
                val _tmp: String =
                    __converters.moshi.adapter(JobPostField::class.java).toJson(entity.jobPostField)
                statement.bindString(2, _tmp)
            }
        }
    }

    override fun insert(data: JobPostFieldData) {
        // The insert blocks, so it must not run inside a suspending transaction. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfJobPostFieldData.insert(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Returns null when no row has this categoryId. LIMIT 1 means at most the first matching row
     * is read.
     */
    override suspend fun getJobPostFieldData(categoryId: Int): JobPostFieldData? {
        val _sql: String = "SELECT * FROM jobPostFieldData WHERE categoryId = ? LIMIT 1"
        val _statement: RoomSQLiteQuery = r8.f_2.i(1, _sql)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, categoryId.toLong())
        // The signal lets cancelling the calling coroutine abort the running query.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // false runs the callable outside a database transaction.
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<JobPostFieldData?> {
            override fun call(): JobPostFieldData? {
                val _cursor: Cursor = o6.b_2.M(__db, _statement)
                try {
                    val _cursorIndexOfCategoryId: Int = nd.b_2.u(_cursor,
                        "categoryId")
                    val _cursorIndexOfJobPostField: Int = nd.b_2.u(_cursor,
                        "jobPostField")
                    val _result: JobPostFieldData?
                    if (_cursor.moveToFirst()) {
                        val _tmpCategoryId: Int?
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null
                        } else {
                            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId)
                        }
                        val _tmpJobPostField: JobPostField
                        val _tmp: String
                        // If the stored JSON is the literal null, fromJson returns null and the
                        // cast throws, so the column must hold a JobPostField object.
                        _tmp = _cursor.getString(_cursorIndexOfJobPostField)
                        _tmpJobPostField =
                            __converters.moshi.adapter(JobPostField::class.java).fromJson(_tmp) as JobPostField
                        _result = JobPostFieldData(_tmpCategoryId, _tmpJobPostField)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The finally block closes the cursor and releases the statement even when
                    // reading or parsing throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    public companion object {
        /**
         * Returns an empty list, so this DAO needs no extra converter classes.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
    }
}
