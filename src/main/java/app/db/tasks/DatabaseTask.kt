/*
 * Runs one Room database job per instance, chosen by the integer tag given at construction. Write
 * jobs insert an entity or a list inside a transaction. Read jobs run a prepared query and map
 * each cursor row into an entity list. resultTo supplies the holder whose database, insertion
 * adapter and converter the job uses, and value carries the payload: the rows to write or the
 * RoomSQLiteQuery to run. call does the work, either directly or through execute; queries for tags
 * 6 and 14 are released when call ends, and those for tags 9, 11 and 16 are released by finalize.
 */
package app.db.tasks

import androidx.room.RoomSQLiteQuery
import app.event.DialogBinding
import app.event.EventRecord
import app.recruiter.holders.JobPostDepositReasonHolder
import app.recruiter.holders.JobPostDepositTimeHolder
import app.recruiter.holders.MetadataDatabaseHolder
import app.recruiter.holders.WorkLocationTypeHolder
import app.recruiter.serialization.ConfigDaoImpl
import app.recruiter.serialization.ReasonDatabaseHolder
import app.ui.compose3.ComposeUiHelpers
import o6.UiHelper
import com.lanletra.recruiter.base.entities.Config
import com.lanletra.recruiter.base.entities.Reason
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositReason
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositTime
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.base.entities.metadata.WorkLocationType
import java.util.concurrent.Callable

/**
 * Each instance runs exactly one job. The tag must match the runtime types of resultTo and value,
 * or the casts in call throw ClassCastException, and a tag with no branch throws
 * IllegalArgumentException.
 */
class DatabaseTask(private val tag: Int, private val resultTo: Any?, dispatchTo: Any?) : Callable<Any?> {
    /**
     * Payload of the job: the entity or list to insert for write tags, or the prepared query for
     * read tags. It is kept as a field so finalize can still reach the query after call has
     * returned.
     */
    private val value: Any? = dispatchTo

    @Throws(Exception::class)
    override fun call(): Any? {
        when (tag) {
            1 -> {
                val _db = (resultTo as DialogBinding).database
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the insert back. Tags 5, 8, 10, 12 and 13 repeat this same begin,
                // mark and end shape.
                _db.beginTransaction()
                try {
                    val _result =
                        resultTo.entityAdapter.insertAndReturnId(value as EventRecord)
                    _db.setTransactionSuccessful()
                    return _result
                } finally {
                    _db.endTransaction()
                }
            }
            5 -> {
                val _db = (resultTo as ReasonDatabaseHolder).database
                _db.beginTransaction()
                try {
                    resultTo.insertionAdapter.insert(value as List<Reason>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            6 -> {
                val _db = (resultTo as ReasonDatabaseHolder).database
                // The query runs on the holder's database. The cursor is closed and the query
                // released in finally, so a failure partway through reading still returns both.
                val _cursor = UiHelper.queryCursor(_db, value as RoomSQLiteQuery)
                try {
                    // Column indices are resolved by name once before the loop, so each row is
                    // read by position; these names must match the query's result columns.
                    val idIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "id")
                    val labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "label")
                    val subOptionsIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "subOptions")
                    val optionTypeIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "optionType")
                    // The list is presized to the row count, so zero rows give an empty list and
                    // never null.
                    val _result = ArrayList<Reason>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item = Reason()
                        // id and label turn SQL NULL into null, while optionType below is read
                        // without a null check.
                        _item.id =if (_cursor.isNull(idIndex)) null else _cursor.getInt(idIndex)
                        _item.label = (if (_cursor.isNull(labelIndex)) null else _cursor.getString(labelIndex))
                        val _tmp = if (_cursor.isNull(subOptionsIndex)) null else _cursor.getString(subOptionsIndex)
                        // subOptions is stored as text and turned back into its object form by the
                        // holder's converter. A NULL column skips the converter and stays null.
                        _item.subOptions = (if (_tmp == null) null else resultTo.converter
                            .parse(_tmp))
                        _item.optionType = _cursor.getString(optionTypeIndex)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed before the query is handed back through release;
                    // neither may be used after this point.
                    _cursor.close()
                    value.release()
                }
            }
            8 -> {
                val _db = (resultTo as JobPostDepositReasonHolder).database
                _db.beginTransaction()
                try {
                    resultTo.insertionAdapter.insert(value
                            as List<JobPostDepositReason>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            9 -> {
                // Unlike tag 6, this read does not release its query in finally; finalize does
                // that for tag 9.
                val _cursor = UiHelper.queryCursor((resultTo as JobPostDepositReasonHolder).database,
                    value as RoomSQLiteQuery
                )
                try {
                    val reasonIdIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                        "reasonId")
                    val reasonLabelIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                        "reasonLabel")
                    val _result = ArrayList<JobPostDepositReason>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        // reasonId is read with getInt and no null check, while reasonLabel keeps
                        // NULL as null.
                        val reasonId = _cursor.getInt(reasonIdIndex)
                        val reasonLabel = if (_cursor.isNull(reasonLabelIndex)) null else _cursor.getString(reasonLabelIndex)
                        _result.add(JobPostDepositReason(reasonId, reasonLabel))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            10 -> {
                val _db = (resultTo as JobPostDepositTimeHolder).database
                _db.beginTransaction()
                try {
                    resultTo.insertionAdapter.insert(value as
                            List<JobPostDepositTime>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            11 -> {
                // Same mapping as tag 9, but each row becomes a JobPostDepositTime, and the query
                // is likewise released by finalize.
                val _cursor = UiHelper.queryCursor((resultTo as JobPostDepositTimeHolder).database,
                    value as RoomSQLiteQuery
                )
                try {
                    val reasonIdIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                        "reasonId")
                    val reasonLabelIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                        "reasonLabel")
                    val _result = ArrayList<JobPostDepositTime>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val reasonId = _cursor.getInt(reasonIdIndex)
                        val reasonLabel = if (_cursor.isNull(reasonLabelIndex)) null else _cursor.getString(reasonLabelIndex)
                        _result.add(JobPostDepositTime(reasonId, reasonLabel))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            12 -> {
                val _db = (resultTo as MetadataDatabaseHolder).database
                _db.beginTransaction()
                try {
                    resultTo.insertionAdapter.insert(value as List<Metadata>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            13 -> {
                val _db = (resultTo as MetadataDatabaseHolder).database
                _db.beginTransaction()
                try {
                    // Tag 13 inserts a single Metadata, where tag 12 inserts a list through the
                    // same adapter.
                    resultTo.insertionAdapter.insert(value as Metadata)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            14 -> {
                val _db = (resultTo as MetadataDatabaseHolder).database
                val _cursor = UiHelper.queryCursor(_db,
                    value as RoomSQLiteQuery
                )
                try {
                    val nameIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "name")
                    val versionIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "version")
                    val _result = ArrayList<Metadata>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        // name and version are read with no null checks; as in tag 6, the query is
                        // released in finally.
                        val name = _cursor.getString(nameIndex)
                        val version = _cursor.getInt(versionIndex)
                        _result.add(Metadata(name, version))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    value.release()
                }
            }
            15 -> {
                val _db = (resultTo as WorkLocationTypeHolder).database
                _db.beginTransaction()
                try {
                    resultTo.insertionAdapter.insert(value as
                            List<WorkLocationType>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            16 -> {
                val _cursor = UiHelper.queryCursor((resultTo as
                        WorkLocationTypeHolder).database,
                    value as RoomSQLiteQuery
                )
                try {
                    val idIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "id")
                    val keyIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "key")
                    val textIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "text")
                    val _result = ArrayList<WorkLocationType>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        // id is read as a string here, unlike the integer ids of the other tables,
                        // and only text may be NULL.
                        val id = _cursor.getString(idIndex)
                        val key = _cursor.getString(keyIndex)
                        val text = if (_cursor.isNull(textIndex)) null else _cursor.getString(textIndex)
                        _result.add(WorkLocationType(id, key, text))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            else -> throw IllegalArgumentException("No database task for tag $tag")
        }
    }

    // Tasks whose query is not released after reading give it back here.
    protected fun finalize() {
        // finalize runs when the garbage collector reclaims the task, so for these tags the
        // release happens at some unspecified time after call. value must hold a RoomSQLiteQuery
        // for these tags, or the cast throws.
        when (this.tag) {
            4, 9, 11, 16, 17 -> {
                val rsq = value as RoomSQLiteQuery
                rsq.release()
            }
        }
    }

    companion object {
        /**
         * Runs a writing task (insert or delete) in a transaction, off the caller's thread, as the
         * repositories ask for it.
         */
        suspend fun execute(database: androidx.room.RoomDatabase, task: Callable<*>) {
            // With inTransaction set to true, Room runs the callable inside its own transaction.
            // The callable's result is dropped, so callers of this method get back no id or list.
            androidx.room.CoroutinesRoom.execute(database, true, task)
        }
    }
}
