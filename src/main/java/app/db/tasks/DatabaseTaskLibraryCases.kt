/*
 * Runs one task chosen by the tag given at construction. Each branch casts resultTo and value to
 * the types that tag needs, then returns a result or Unit. Write branches (2, 3, 7) wrap a DAO
 * call in a transaction that is committed only when the call returns. Read branches (4 and the
 * last) query a cursor and close it in a finally block. The detector branch (0) runs detection
 * inside a trace that is closed on both the normal and the failing path. Arguments that do not
 * match the tag fail with ClassCastException at the cast.
 */
package app.db.tasks

// Cases of DatabaseTask that only library internals reach (the real library does this work) or that
// nothing constructs; kept aside, out of the build: tag 0 is ML Kit's detector task, the last
// branch WorkManager's, and tags 2, 3 and 7 are DAO tasks no DAO builds. Tag 4 (the config row) is
// built by ConfigRepo.getConfig (as TaggedQueryCallable), whose LiveData nothing in the build reads.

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
import app.recruiter.serialization.ConfigDaoImpl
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
 * The tag selects the branch of invoke. resultTo and value hold that branch's receiver and
 * argument: for tag 2 they are a DialogBinding and a List of EventRecord, and for tag 4 a
 * ConfigDaoImpl and a RoomSQLiteQuery.
 */
class DatabaseTaskLibraryCases(private val tag: Int, private val resultTo: Any?, dispatchTo: Any?) {
    private val value: Any? = dispatchTo

    /**
     * Builds the tag-0 task with the input in resultTo and the detector in value, which is the
     * reverse of the parameter order.
     */
    constructor(currentIndex: ObjectDetector, selectAction: DetectorInput) :
            this(0, selectAction, currentIndex)

    /**
     * Tags other than 0, 2, 3, 4 and 7 all fall to the last branch, which reads one flag from a
     * WorkDatabaseHolder query.
     */
    operator fun invoke(): Any? {
        when (tag) {
            0 -> {

                val _detector = (value as ObjectDetector).engine
                // The trace is created and started before detect is called, so it spans only the
                // detection.
                val _trace = zzlx.zze("detectorTaskWithResource#run")
                _trace.zzb()
                val _result = try {
                    _detector.detect(resultTo as DetectorInput)
                } catch (__t: Throwable) {
                    // When detect throws, the trace is still closed. Any exception from close is
                    // attached to the original one as suppressed, so the detect failure is what
                    // propagates.
                    try {
                        _trace.close()
                    } catch (__suppressed: Throwable) {
                        __t.addSuppressed(__suppressed)
                    }
                    throw __t
                }
                // On the normal path, close runs after detect returns, and an exception thrown
                // here does propagate.
                _trace.close()
                return _result
            }
            2 -> {
                val _db = (resultTo as DialogBinding).database
                // setTransactionSuccessful is reached only if handleMultiple returns. If it
                // throws, endTransaction rolls back every record in the list.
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
                // Works the same way as tag 2, but through batchHandlerDao and with value cast to
                // ArrayList.
                try {
                    (resultTo as DialogBinding).batchHandlerDao.handleMultiple(value as ArrayList<EventRecord>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            4 -> {
                // The cursor is closed in finally, whether a Config, null or an exception comes
                // out.
                val _cursor = UiHelper.queryCursor((resultTo as ConfigDaoImpl).database,
                    value as RoomSQLiteQuery
                )
                try {
                    // Columns are looked up by name, so the query's column order does not matter.
                    // A missing column throws before any row is read.
                    val whatsAppOptInIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "whatsAppOptIn")
                    val idIndex = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "id")
                    val result: Config?
                    if (_cursor.moveToFirst()) {
                        val whatsAppOptInValue = if (_cursor.isNull(whatsAppOptInIndex)) null else _cursor.getInt(whatsAppOptInIndex)
                        // A stored 0 becomes false, any other integer becomes true, and NULL stays
                        // null; for example, 1 gives true.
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
            7 -> {
                val _db = (resultTo as JobPostDaoHolder).database
                // The whole list is inserted in one transaction, so either all rows are kept or
                // none are.
                _db.beginTransaction()
                try {
                    (resultTo as JobPostDaoHolder).adapter.insert(value as List<EventRecord>)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
                return Unit
            }
            else -> {
                val _cursor = UiHelper.queryCursor((resultTo as WorkDatabaseHolder).database,
                    value as RoomSQLiteQuery
                )
                try {
                    // Column 0 of the first row is read as a flag. Any nonzero value gives true,
                    // while 0 or no row gives false; for example, a row holding 3 gives true.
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
}
