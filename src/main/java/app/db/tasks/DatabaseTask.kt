package app.db.tasks

import androidx.room.RoomSQLiteQuery
import app.detector.DetectorInput
import app.detector.ObjectDetector
import app.event.DialogBinding
import app.event.EventRecord
import app.recruiter.holders.JobPostDaoHolder
import app.recruiter.holders.JobPostDepositReasonHolder
import app.recruiter.holders.JobPostDepositTimeHolder
import app.recruiter.holders.MetadataDatabaseHolder
import app.recruiter.holders.WorkLocationTypeHolder
import app.recruiter.serialization.ConfigDao2
import app.recruiter.serialization.ReasonDatabaseHolder
import app.ui.compose3.ComposeUiHelpers
import o6.UiHelper
import app.work.WorkDatabaseHolder
import com.google.android.gms.internal.mlkit_vision_common.zzlx
import com.lanletra.recruiter.base.entities.Config
import com.lanletra.recruiter.base.entities.Reason
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositReason
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositTime
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.base.entities.metadata.WorkLocationType
import java.util.concurrent.Callable

/**
 * Holds one of several database or detector jobs; tag picks the branch in call(), and each tag
 * fixes the types expected in resultTo and the value, so a mismatch fails with ClassCastException.
 */
class DatabaseTask(private val tag: Int, private val resultTo: Any?, dispatchTo: Any?) : Callable<Any?> {
    private val value: Any? = dispatchTo

    /**
     * Detector jobs always run as tag 0; the input goes to resultTo and the detector to the value
     * slot, which is the order branch 0 casts them back in.
     */
    constructor(currentIndex: ObjectDetector, selectAction: DetectorInput) :
            this(0, selectAction, currentIndex)

    @Throws(Exception::class)
    override fun call(): Any? {
        when (tag) {
            0 -> {

                val _detector = (value as ObjectDetector).engine
                // The trace is closed on both the success and failure paths.
                val _trace = zzlx.zze("detectorTaskWithResource#run")
                _trace.zzb()
                val _result = try {
                    _detector.detect(resultTo as DetectorInput)
                } catch (__t: Throwable) {
                    try {
                        _trace.close()
                    } catch (__suppressed: Throwable) {
                        __t.addSuppressed(__suppressed)
                    }
                    throw __t
                }
                _trace.close()
                return _result
            }
            1 -> {
                val _db = (resultTo as DialogBinding).database
                // Every write below follows the same order: begin, write, mark successful, end. If
                // the write throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the change back.
                _db.beginTransaction()
                try {
                    val _result =
                        (resultTo as DialogBinding).entityAdapter.insertAndReturnId(value as EventRecord)
                    _db.setTransactionSuccessful()
                    // Returning here still runs the finally block, so the transaction ends after
                    // the id is taken.
                    return _result
                } finally {
                    _db.endTransaction()
                }
            }
            2 -> {
                val _db = (resultTo as DialogBinding).database
                _db.beginTransaction()
                try {
                    (resultTo as DialogBinding).handlerDao.handleMultiple(value as List<EventRecord>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            3 -> {
                val _db = (resultTo as DialogBinding).database
                _db.beginTransaction()
                try {
                    (resultTo as DialogBinding).batchHandlerDao.handleMultiple(value as ArrayList<EventRecord>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            4 -> {
                // Only the first row is read; an empty result gives null rather than an empty
                // Config.
                val _cursor = UiHelper.queryCursor((resultTo as ConfigDao2).database,
                    value as RoomSQLiteQuery
                )
                try {
                    val whatsAppOptInIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "whatsAppOptIn")
                    val idIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "id")
                    val result: Config?
                    if (_cursor.moveToFirst()) {
                        val whatsAppOptInValue = if (_cursor.isNull(whatsAppOptInIndex)) null else _cursor.getInt(whatsAppOptInIndex)
                        // The stored integer maps to a nullable Boolean: NULL stays null, 0
                        // becomes false, and any other value (1, 2, -1) becomes true.
                        val whatsAppOptInBoolean = whatsAppOptInValue?.let { it != 0 }
                        val idValue = if (_cursor.isNull(idIndex)) null else _cursor.getInt(idIndex)
                        result = Config(whatsAppOptInBoolean, idValue)
                    } else {
                        result = null
                    }
                    return result
                } finally {
                    _cursor.close()
                }
            }
            5 -> {
                val _db = (resultTo as ReasonDatabaseHolder).database
                _db.beginTransaction()
                try {
                    (resultTo as ReasonDatabaseHolder).insertionAdapter.insert(value as List<Reason>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            6 -> {
                val _db = (resultTo as ReasonDatabaseHolder).database
                val _cursor = UiHelper.queryCursor(_db, value as RoomSQLiteQuery)
                try {
                    val idIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "id")
                    val labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "label")
                    val subOptionsIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "subOptions")
                    val optionTypeIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "optionType")
                    // The cursor count presizes the list so adding rows does not grow it.
                    val _result = ArrayList<Reason>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item = Reason()
                        _item.id =if (_cursor.isNull(idIndex)) null else _cursor.getInt(idIndex)
                        _item.label = (if (_cursor.isNull(labelIndex)) null else _cursor.getString(labelIndex))
                        val _tmp = if (_cursor.isNull(subOptionsIndex)) null else _cursor.getString(subOptionsIndex)
                        // subOptions is stored as text and parsed by the holder's converter; a
                        // NULL column stays null and is never handed to parse().
                        _item.subOptions = (if (_tmp == null) null else (resultTo as ReasonDatabaseHolder).converter
                            .parse(_tmp))
                        // optionType is read with no null check, unlike the other columns.
                        _item.optionType = _cursor.getString(optionTypeIndex)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // This query is released here after reading, so tag 6 is left out of the
                    // finalize() list; adding it there would release it twice.
                    value.release()
                }
            }
            7 -> {
                val _db = (resultTo as JobPostDaoHolder).database
                _db.beginTransaction()
                try {
                    (resultTo as JobPostDaoHolder).adapter.insert(value as List<EventRecord>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            8 -> {
                val _db = (resultTo as JobPostDepositReasonHolder).database
                _db.beginTransaction()
                try {
                    (resultTo as JobPostDepositReasonHolder).insertionAdapter.insert(value
                            as List<JobPostDepositReason>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            9 -> {
                // This query is not released after reading; finalize() releases it.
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
                    (resultTo as JobPostDepositTimeHolder).insertionAdapter.insert(value as
                            List<JobPostDepositTime>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            11 -> {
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
                    (resultTo as MetadataDatabaseHolder).insertionAdapter.insert(value as List<Metadata>)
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
                    (resultTo as MetadataDatabaseHolder).insertionAdapter.insert(value as Metadata)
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
                        val name = _cursor.getString(nameIndex)
                        val version = _cursor.getInt(versionIndex)
                        _result.add(Metadata(name, version))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Released here after reading, so tag 14 is also left out of the finalize()
                    // list.
                    value.release()
                }
            }
            15 -> {
                val _db = (resultTo as WorkLocationTypeHolder).database
                _db.beginTransaction()
                try {
                    (resultTo as WorkLocationTypeHolder).insertionAdapter.insert(value as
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
            else -> {
                // Tag 17 and any other unlisted tag land here.
                val _cursor = UiHelper.queryCursor((resultTo as WorkDatabaseHolder).database,
                    value as RoomSQLiteQuery
                )
                try {
                    // Reads column 0 of the first row as a flag: nonzero is true, and an empty
                    // result counts as false.
                    val _result = if (_cursor.moveToFirst()) {
                        val _tmp = _cursor.getInt(0)
                        _tmp != 0
                    } else {
                        false
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        }
    }

    // Tasks whose query is not released after reading give it back here.
    protected fun finalize() {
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
            androidx.room.CoroutinesRoom.execute(database, true, task)
        }
    }
}
