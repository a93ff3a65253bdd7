/*
 * Stores and reads Applicant rows through Room, using one insert adapter, one update adapter and
 * six reusable statements that are all built in init against a single RoomDatabase. Each write
 * method acquires one of these, binds its arguments and runs it inside a transaction. Writes turn
 * an Applicant into 28 bound parameters: nullable Booleans become 1, 0 or NULL, and the profile
 * and filters become JSON text. all() rebuilds Applicants column by column from a paging cursor.
 * Suspend methods run through CoroutinesRoom or withTransaction, while blocking ones run on the
 * caller's thread after Room's suspending-transaction check.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import app.database.QueryPagingSource as LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.lanletra.recruiter.base.entities.responsemanager.ApplicantProfile
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.Callable
import app.database.RecruiterTypeConverters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

/**
 * Implements ApplicantDao over one RoomDatabase. Every field is assigned once in init and never
 * changed, so one instance can serve each call for as long as the database is open.
 */
class ApplicantDao_Impl public constructor(
    db: RoomDatabase,
) : ApplicantDao {
  /**
   * Database shared by every method. It opens and ends each transaction, compiles the statements
   * held by the adapters, and runs the paging and raw queries.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance is made per DAO instead of being supplied by the database. Its moshi
   * instance handles ApplicantProfile and the filter list, and bucketsToJson produces the stored
   * filters text.
   */
  private val converters: RecruiterTypeConverters

  /**
   * Writes whole Applicant rows with INSERT OR REPLACE. A row that clashes with an existing one on
   * a unique constraint replaces it instead of making the insert fail.
   */
  private val insertionAdapterOfApplicant: EntityInsertionAdapter<Applicant>

  /**
   * Rewrites all 28 columns of the row whose rowId equals the entity's rowId. It binds the same
   * values as the insert, plus rowId a second time for the WHERE clause.
   */
  private val updateAdapterOfApplicant: EntityDeletionOrUpdateAdapter<Applicant>

  /**
   * Backs update(status, infoText, viewType, rowId). Like every SharedSQLiteStatement field here,
   * each acquire must be followed by a release so the compiled statement can be handed out again.
   */
  private val preparedStmtOfUpdate: SharedSQLiteStatement

  /**
   * Backs updateInfoText, which changes infoText and viewType but leaves status as it was.
   */
  private val preparedStmtOfUpdateInfoText: SharedSQLiteStatement

  /**
   * Unfiltered delete shared by deleteAll and the suspend delete(). Both return the number of rows
   * removed.
   */
  private val preparedStmtOfDelete: SharedSQLiteStatement

  /**
   * Statement for delete(user_id), which removes only the rows carrying one user_id.
   */
  private val preparedStmtOfDelete_1: SharedSQLiteStatement

  /**
   * Changes only viewType for a single rowId.
   */
  private val preparedStmtOfUpdateViewType: SharedSQLiteStatement

  /**
   * Stores the isExpVisible flag as 1 or 0 for a single rowId.
   */
  private val preparedStmtOfUpdateExpVisibility: SharedSQLiteStatement

  init {
    // This one converter instance is used by both write adapters when binding and by all() when
    // parsing rows back.
    this.converters = RecruiterTypeConverters()
    this.__db = db
    // Insert adapter: its query text is compiled once and reused, and bind is called once per
    // Applicant written.
    this.insertionAdapterOfApplicant = object : EntityInsertionAdapter<Applicant>(db) {
      // The column order here fixes the parameter numbers used in bind: infoText is 1,
      // applicantProfile is 2, and so on up to selectedFeedback at 28. Adding or moving a column
      // means renumbering every bind call after it, here and in the update adapter.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Applicant` (`infoText`,`applicantProfile`,`user_id`,`status`,`userToken`,`isNewCandidate`,`isStrongMatch`,`isBestFit`,`isGoodFit`,`jsAppliedOrCalled`,`isDatabaseMatch`,`inviteStatus`,`calledStatus`,`messagedStatus`,`subStatus`,`isPartOfFatafat`,`industriesFormatted`,`score`,`filters`,`viewType`,`showAudioInfo`,`showStatusBar`,`isExpVisible`,`rowId`,`currentProgress`,`maxProgress`,`mediaPlayerState`,`selectedFeedback`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable field binds NULL when it is absent, so a null in the entity is always stored
      // as SQL NULL rather than a default value.
      public override fun bind(statement: SupportSQLiteStatement, value: Applicant) {
        val _tmpInfoText: String? = value.infoText
        if (_tmpInfoText == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpInfoText)
        }
        val _tmpApplicantProfile: ApplicantProfile? = value.applicantProfile
        val _tmp: String?
        if (_tmpApplicantProfile == null) {
          _tmp = null
        } else {
          // The profile is stored as Moshi JSON text in column 2. all() parses it back using an
          // adapter for the same ApplicantProfile class.
          _tmp = converters.moshi.adapter(ApplicantProfile::class.java).toJson(_tmpApplicantProfile)
        }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        val _tmpUser_id: Int? = value.user_id
        if (_tmpUser_id == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpUser_id.toLong())
        }
        val _tmpStatus: String? = value.status
        if (_tmpStatus == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpStatus)
        }
        val _tmpUserToken: String? = value.userToken
        if (_tmpUserToken == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpUserToken)
        }
        // Nullable Booleans keep three states in the column: true binds 1, false binds 0 and null
        // binds NULL. all() turns these back into true, false and null.
        val _tmp_1: Int? = value.isNewCandidate?.let { it -> if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1.toLong())
        }
        val _tmp_2: Int? = value.isStrongMatch?.let { it -> if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_2.toLong())
        }
        val _tmp_3: Int? = value.isBestFit?.let { it -> if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3.toLong())
        }
        val _tmp_4: Int? = value.isGoodFit?.let { it -> if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_4.toLong())
        }
        val _tmpJsAppliedOrCalled: String? = value.jsAppliedOrCalled
        if (_tmpJsAppliedOrCalled == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpJsAppliedOrCalled)
        }
        val _tmpIsDatabaseMatch: String? = value.isDatabaseMatch
        if (_tmpIsDatabaseMatch == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpIsDatabaseMatch)
        }
        val _tmpInviteStatus: String? = value.inviteStatus
        if (_tmpInviteStatus == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpInviteStatus)
        }
        val _tmpCalledStatus: String? = value.calledStatus
        if (_tmpCalledStatus == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpCalledStatus)
        }
        val _tmpMessagedStatus: String? = value.messagedStatus
        if (_tmpMessagedStatus == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpMessagedStatus)
        }
        val _tmpSubStatus: String? = value.subStatus
        if (_tmpSubStatus == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpSubStatus)
        }
        val _tmp_5: Int? = value.isPartOfFatafat?.let { it -> if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_5.toLong())
        }
        val _tmpIndustriesFormatted: String? = value.industriesFormatted
        if (_tmpIndustriesFormatted == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpIndustriesFormatted)
        }
        val _tmpScore: Int? = value.score
        if (_tmpScore == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpScore.toLong())
        }
        // Filters are written through bucketsToJson, but all() parses them with a Moshi
        // List<Bucket> adapter, so this text has to stay readable by that adapter. A null result
        // binds NULL.
        val _tmp_6: String? = converters.bucketsToJson(value.filters)
        if (_tmp_6 == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmp_6)
        }
        // viewType, the three display flags and mediaPlayerState are non-null fields and are bound
        // without a null check. The flags become 1 or 0.
        statement.bindLong(20, value.viewType.toLong())
        val _tmp_7: Int = if (value.showAudioInfo) 1 else 0
        statement.bindLong(21, _tmp_7.toLong())
        val _tmp_8: Int = if (value.showStatusBar) 1 else 0
        statement.bindLong(22, _tmp_8.toLong())
        val _tmp_9: Int = if (value.isExpVisible) 1 else 0
        statement.bindLong(23, _tmp_9.toLong())
        val _tmpRowId: Long? = value.rowId
        if (_tmpRowId == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpRowId)
        }
        val _tmpCurrentProgress: Long? = value.currentProgress
        if (_tmpCurrentProgress == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpCurrentProgress)
        }
        val _tmpMaxProgress: Long? = value.maxProgress
        if (_tmpMaxProgress == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpMaxProgress)
        }
        // mediaPlayerState is stored as its plain Int value, and all() reads it back unchanged.
        statement.bindLong(27, value.mediaPlayerState.toLong())
        val _tmpSelectedFeedback: String? = value.selectedFeedback
        if (_tmpSelectedFeedback == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, _tmpSelectedFeedback)
        }
      }
    }
    // Update adapter: handle() binds one entity and runs the UPDATE against the row it identifies
    // by rowId.
    this.updateAdapterOfApplicant = object : EntityDeletionOrUpdateAdapter<Applicant>(db) {
      // With UPDATE OR ABORT, a constraint violation stops this statement and undoes its own
      // changes. Which row is touched depends only on the WHERE rowId match.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `Applicant` SET `infoText` = ?,`applicantProfile` = ?,`user_id` = ?,`status` = ?,`userToken` = ?,`isNewCandidate` = ?,`isStrongMatch` = ?,`isBestFit` = ?,`isGoodFit` = ?,`jsAppliedOrCalled` = ?,`isDatabaseMatch` = ?,`inviteStatus` = ?,`calledStatus` = ?,`messagedStatus` = ?,`subStatus` = ?,`isPartOfFatafat` = ?,`industriesFormatted` = ?,`score` = ?,`filters` = ?,`viewType` = ?,`showAudioInfo` = ?,`showStatusBar` = ?,`isExpVisible` = ?,`rowId` = ?,`currentProgress` = ?,`maxProgress` = ?,`mediaPlayerState` = ?,`selectedFeedback` = ? WHERE `rowId` = ?"

      // Binds the same 28 values in the same order as the insert adapter, so a change to one bind
      // method must be mirrored in the other.
      public override fun bind(statement: SupportSQLiteStatement, value: Applicant) {
        val _tmpInfoText: String? = value.infoText
        if (_tmpInfoText == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpInfoText)
        }
        val _tmpApplicantProfile: ApplicantProfile? = value.applicantProfile
        val _tmp: String?
        if (_tmpApplicantProfile == null) {
          _tmp = null
        } else {
          _tmp = converters.moshi.adapter(ApplicantProfile::class.java).toJson(_tmpApplicantProfile)
        }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        val _tmpUser_id: Int? = value.user_id
        if (_tmpUser_id == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpUser_id.toLong())
        }
        val _tmpStatus: String? = value.status
        if (_tmpStatus == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpStatus)
        }
        val _tmpUserToken: String? = value.userToken
        if (_tmpUserToken == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpUserToken)
        }
        val _tmp_1: Int? = value.isNewCandidate?.let { it -> if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1.toLong())
        }
        val _tmp_2: Int? = value.isStrongMatch?.let { it -> if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_2.toLong())
        }
        val _tmp_3: Int? = value.isBestFit?.let { it -> if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3.toLong())
        }
        val _tmp_4: Int? = value.isGoodFit?.let { it -> if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_4.toLong())
        }
        val _tmpJsAppliedOrCalled: String? = value.jsAppliedOrCalled
        if (_tmpJsAppliedOrCalled == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpJsAppliedOrCalled)
        }
        val _tmpIsDatabaseMatch: String? = value.isDatabaseMatch
        if (_tmpIsDatabaseMatch == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpIsDatabaseMatch)
        }
        val _tmpInviteStatus: String? = value.inviteStatus
        if (_tmpInviteStatus == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpInviteStatus)
        }
        val _tmpCalledStatus: String? = value.calledStatus
        if (_tmpCalledStatus == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpCalledStatus)
        }
        val _tmpMessagedStatus: String? = value.messagedStatus
        if (_tmpMessagedStatus == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpMessagedStatus)
        }
        val _tmpSubStatus: String? = value.subStatus
        if (_tmpSubStatus == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpSubStatus)
        }
        val _tmp_5: Int? = value.isPartOfFatafat?.let { it -> if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_5.toLong())
        }
        val _tmpIndustriesFormatted: String? = value.industriesFormatted
        if (_tmpIndustriesFormatted == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpIndustriesFormatted)
        }
        val _tmpScore: Int? = value.score
        if (_tmpScore == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpScore.toLong())
        }
        val _tmp_6: String? = converters.bucketsToJson(value.filters)
        if (_tmp_6 == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmp_6)
        }
        statement.bindLong(20, value.viewType.toLong())
        val _tmp_7: Int = if (value.showAudioInfo) 1 else 0
        statement.bindLong(21, _tmp_7.toLong())
        val _tmp_8: Int = if (value.showStatusBar) 1 else 0
        statement.bindLong(22, _tmp_8.toLong())
        val _tmp_9: Int = if (value.isExpVisible) 1 else 0
        statement.bindLong(23, _tmp_9.toLong())
        val _tmpRowId: Long? = value.rowId
        if (_tmpRowId == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpRowId)
        }
        val _tmpCurrentProgress: Long? = value.currentProgress
        if (_tmpCurrentProgress == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpCurrentProgress)
        }
        val _tmpMaxProgress: Long? = value.maxProgress
        if (_tmpMaxProgress == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpMaxProgress)
        }
        statement.bindLong(27, value.mediaPlayerState.toLong())
        val _tmpSelectedFeedback: String? = value.selectedFeedback
        if (_tmpSelectedFeedback == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, _tmpSelectedFeedback)
        }
        // Parameter 29 feeds the WHERE clause. A null rowId binds NULL, and rowId = NULL is never
        // true in SQL, so such an entity updates no row.
        val _tmpRowId_1: Long? = value.rowId
        if (_tmpRowId_1 == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpRowId_1)
        }
      }
    }
    // Four placeholders, bound by update() as 1 status, 2 infoText, 3 viewType and 4 rowId.
    this.preparedStmtOfUpdate = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "Update Applicant set status=?,infoText=?, viewType=? where rowId=?"
    }
    // Three placeholders, bound as 1 infoText, 2 viewType and 3 rowId.
    this.preparedStmtOfUpdateInfoText = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "Update Applicant set infoText=?,viewType=? where rowId=?"
    }
    this.preparedStmtOfDelete = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String = "DELETE FROM Applicant"
    }
    this.preparedStmtOfDelete_1 = object : SharedSQLiteStatement(db) {
      // A NULL argument for user_id = ? matches no row, because SQL comparisons with NULL are
      // never true.
      public override fun createQuery(): String = "DELETE FROM Applicant where user_id=?"
    }
    this.preparedStmtOfUpdateViewType = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String = "UPDATE Applicant set viewType=? where rowId=?"
    }
    this.preparedStmtOfUpdateExpVisibility = object : SharedSQLiteStatement(db) {
      // One placeholder for the 1/0 flag and one for rowId.
      public override fun createQuery(): String =
          "UPDATE Applicant set isExpVisible=? where rowId=?"
    }
  }

  /**
   * Passing true to CoroutinesRoom.execute runs the callable on Room's transaction executor.
   * setTransactionSuccessful is reached only if the insert does not throw, so a failure rolls the
   * write back.
   */
  public override suspend fun insert(applicant: Applicant): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    @Throws(Exception::class)
    public override fun call() {
      __db.beginTransaction()
      try {
        insertionAdapterOfApplicant.insert(applicant)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All rows are written in one transaction. If any row fails, ending without success rolls back
   * the rows already inserted in this call; for example, a failure on the third of five rows
   * leaves none of the five stored.
   */
  public override suspend fun insert(applicants: Iterable<Applicant>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    @Throws(Exception::class)
    public override fun call() {
      __db.beginTransaction()
      try {
        insertionAdapterOfApplicant.insert(applicants)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Blocking whole-row update run on the caller's thread. The count from handle is discarded, so
   * an entity whose rowId matches no row changes nothing and raises no error.
   */
  public override fun update(applicant: Applicant): Unit {
    // Room's guard against calling this blocking method from a coroutine that is inside a
    // suspending transaction but not on that transaction's thread. Each blocking method below
    // starts with the same check.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      updateAdapterOfApplicant.handle(applicant)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun update(
    status: String,
    infoText: String,
    viewType: Int,
    rowId: Long,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    // The statement is acquired and bound before the try, then released in the outer finally
    // whether the update succeeds or throws.
    val _stmt: SupportSQLiteStatement = preparedStmtOfUpdate.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, status)
    _argIndex = 2
    _stmt.bindString(_argIndex, infoText)
    _argIndex = 3
    _stmt.bindLong(_argIndex, viewType.toLong())
    _argIndex = 4
    _stmt.bindLong(_argIndex, rowId)
    try {
      __db.beginTransaction()
      try {
        // The affected-row count is ignored, so an unknown rowId leaves the table unchanged
        // without any error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      preparedStmtOfUpdate.release(_stmt)
    }
  }

  /**
   * Follows the same flow as update() but leaves status untouched. For example, infoText "x",
   * viewType 2 and rowId 7 rewrites only those two columns of row 7.
   */
  public override fun updateInfoText(
    infoText: String,
    viewType: Int,
    rowId: Long,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = preparedStmtOfUpdateInfoText.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, infoText)
    _argIndex = 2
    _stmt.bindLong(_argIndex, viewType.toLong())
    _argIndex = 3
    _stmt.bindLong(_argIndex, rowId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      preparedStmtOfUpdateInfoText.release(_stmt)
    }
  }

  /**
   * Blocking delete of every row, returning how many were removed: 12 for a table holding 12 rows,
   * and 0 for an empty one.
   */
  public override fun deleteAll(): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = preparedStmtOfDelete.acquire()
    try {
      __db.beginTransaction()
      try {
        // The count is captured before commit and returned from inside the try. The finally blocks
        // still end the transaction and release the statement before the value leaves the method.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      preparedStmtOfDelete.release(_stmt)
    }
  }

  /**
   * Suspend counterpart of deleteAll that shares the same compiled statement. It runs through
   * CoroutinesRoom on the transaction executor rather than on the caller's thread.
   */
  public override suspend fun delete(): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    @Throws(Exception::class)
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = preparedStmtOfDelete.acquire()
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        preparedStmtOfDelete.release(_stmt)
      }
    }
  })

  /**
   * Removes the rows of one user_id and returns how many there were. Passing null binds NULL,
   * which deletes nothing and returns 0.
   */
  public override fun delete(user_id: Int?): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = preparedStmtOfDelete_1.acquire()
    var _argIndex: Int = 1
    if (user_id == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, user_id.toLong())
    }
    try {
      __db.beginTransaction()
      try {
        // With two rows for user_id 5, this returns 2; run again, it returns 0 because nothing is
        // left to match.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      preparedStmtOfDelete_1.release(_stmt)
    }
  }

  /**
   * Changes only viewType for one row; every other column of that row keeps its value.
   */
  public override fun updateViewType(viewType: Int, rowId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = preparedStmtOfUpdateViewType.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, viewType.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, rowId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      preparedStmtOfUpdateViewType.release(_stmt)
    }
  }

  /**
   * The flag is stored as 1 or 0, matching all(), where any non-zero value reads back as true.
   */
  public override fun updateExpVisibility(isExpVisible: Boolean, rowId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = preparedStmtOfUpdateExpVisibility.acquire()
    var _argIndex: Int = 1
    val _tmp: Int = if (isExpVisible) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, rowId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      preparedStmtOfUpdateExpVisibility.release(_stmt)
    }
  }

  // Runs the interface's default deleteInsert inside a single transaction.
  public override suspend fun deleteInsert(applicants: Iterable<Applicant>) {
    // If super.deleteInsert throws, withTransaction ends without success and everything it wrote
    // is rolled back, so its deletes and inserts are committed together or not at all.
    __db.withTransaction {
      super.deleteInsert(applicants)
    }
  }

  /**
   * Pages over every Applicant row. Ordering by rowId gives each load the same fixed row order.
   */
  public override fun all(): PagingSource<Int, Applicant> {
    val _sql: String = "SELECT * FROM Applicant order by rowId"
    // The query has no placeholders, so no bind arguments are reserved.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // "Applicant" is passed to the paging source together with the statement and the database.
    return object : LimitOffsetPagingSource<Applicant>(_statement, __db, "Applicant") {
      // Converts one page's cursor into entities. Column positions are looked up by name once per
      // call, and getColumnIndexOrThrow fails if any of the 28 columns is missing from the result.
      public override fun convertRows(cursor: Cursor): List<Applicant> {
        val _cursorIndexOfInfoText: Int = getColumnIndexOrThrow(cursor, "infoText")
        val _cursorIndexOfApplicantProfile: Int = getColumnIndexOrThrow(cursor, "applicantProfile")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(cursor, "user_id")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
        val _cursorIndexOfUserToken: Int = getColumnIndexOrThrow(cursor, "userToken")
        val _cursorIndexOfIsNewCandidate: Int = getColumnIndexOrThrow(cursor, "isNewCandidate")
        val _cursorIndexOfIsStrongMatch: Int = getColumnIndexOrThrow(cursor, "isStrongMatch")
        val _cursorIndexOfIsBestFit: Int = getColumnIndexOrThrow(cursor, "isBestFit")
        val _cursorIndexOfIsGoodFit: Int = getColumnIndexOrThrow(cursor, "isGoodFit")
        val _cursorIndexOfJsAppliedOrCalled: Int = getColumnIndexOrThrow(cursor, "jsAppliedOrCalled")
        val _cursorIndexOfIsDatabaseMatch: Int = getColumnIndexOrThrow(cursor, "isDatabaseMatch")
        val _cursorIndexOfInviteStatus: Int = getColumnIndexOrThrow(cursor, "inviteStatus")
        val _cursorIndexOfCalledStatus: Int = getColumnIndexOrThrow(cursor, "calledStatus")
        val _cursorIndexOfMessagedStatus: Int = getColumnIndexOrThrow(cursor, "messagedStatus")
        val _cursorIndexOfSubStatus: Int = getColumnIndexOrThrow(cursor, "subStatus")
        val _cursorIndexOfIsPartOfFatafat: Int = getColumnIndexOrThrow(cursor, "isPartOfFatafat")
        val _cursorIndexOfIndustriesFormatted: Int = getColumnIndexOrThrow(cursor, "industriesFormatted")
        val _cursorIndexOfScore: Int = getColumnIndexOrThrow(cursor, "score")
        val _cursorIndexOfFilters: Int = getColumnIndexOrThrow(cursor, "filters")
        val _cursorIndexOfViewType: Int = getColumnIndexOrThrow(cursor, "viewType")
        val _cursorIndexOfShowAudioInfo: Int = getColumnIndexOrThrow(cursor, "showAudioInfo")
        val _cursorIndexOfShowStatusBar: Int = getColumnIndexOrThrow(cursor, "showStatusBar")
        val _cursorIndexOfIsExpVisible: Int = getColumnIndexOrThrow(cursor, "isExpVisible")
        val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(cursor, "rowId")
        val _cursorIndexOfCurrentProgress: Int = getColumnIndexOrThrow(cursor, "currentProgress")
        val _cursorIndexOfMaxProgress: Int = getColumnIndexOrThrow(cursor, "maxProgress")
        val _cursorIndexOfMediaPlayerState: Int = getColumnIndexOrThrow(cursor, "mediaPlayerState")
        val _cursorIndexOfSelectedFeedback: Int = getColumnIndexOrThrow(cursor, "selectedFeedback")
        // The list's capacity is the cursor's row count, so it never has to grow while it fills.
        val _result: MutableList<Applicant> = ArrayList<Applicant>(cursor.getCount())
        // Each pass of the loop reads one row and builds one Applicant.
        while (cursor.moveToNext()) {
          val _item: Applicant
          val _tmpInfoText: String?
          if (cursor.isNull(_cursorIndexOfInfoText)) {
            _tmpInfoText = null
          } else {
            _tmpInfoText = cursor.getString(_cursorIndexOfInfoText)
          }
          val _tmpApplicantProfile: ApplicantProfile?
          val _tmp: String?
          if (cursor.isNull(_cursorIndexOfApplicantProfile)) {
            _tmp = null
          } else {
            _tmp = cursor.getString(_cursorIndexOfApplicantProfile)
          }
          // A NULL profile column gives a null profile. Otherwise the stored JSON is parsed back
          // with an adapter for the same class used in bind.
          if (_tmp == null) {
            _tmpApplicantProfile = null
          } else {
            _tmpApplicantProfile = converters.moshi.adapter(ApplicantProfile::class.java).fromJson(_tmp) as ApplicantProfile
          }
          val _tmpUser_id: Int?
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUser_id = null
          } else {
            _tmpUser_id = cursor.getInt(_cursorIndexOfUserId)
          }
          val _tmpStatus: String?
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = cursor.getString(_cursorIndexOfStatus)
          }
          val _tmpUserToken: String?
          if (cursor.isNull(_cursorIndexOfUserToken)) {
            _tmpUserToken = null
          } else {
            _tmpUserToken = cursor.getString(_cursorIndexOfUserToken)
          }
          val _tmpIsNewCandidate: Boolean?
          val _tmp_1: Int?
          if (cursor.isNull(_cursorIndexOfIsNewCandidate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfIsNewCandidate)
          }
          // Any non-zero integer reads as true: 1 or 2 become true, 0 becomes false, and NULL
          // stays null.
          _tmpIsNewCandidate = _tmp_1?.let { it -> it != 0 }
          val _tmpIsStrongMatch: Boolean?
          val _tmp_2: Int?
          if (cursor.isNull(_cursorIndexOfIsStrongMatch)) {
            _tmp_2 = null
          } else {
            _tmp_2 = cursor.getInt(_cursorIndexOfIsStrongMatch)
          }
          _tmpIsStrongMatch = _tmp_2?.let { it -> it != 0 }
          val _tmpIsBestFit: Boolean?
          val _tmp_3: Int?
          if (cursor.isNull(_cursorIndexOfIsBestFit)) {
            _tmp_3 = null
          } else {
            _tmp_3 = cursor.getInt(_cursorIndexOfIsBestFit)
          }
          _tmpIsBestFit = _tmp_3?.let { it -> it != 0 }
          val _tmpIsGoodFit: Boolean?
          val _tmp_4: Int?
          if (cursor.isNull(_cursorIndexOfIsGoodFit)) {
            _tmp_4 = null
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfIsGoodFit)
          }
          _tmpIsGoodFit = _tmp_4?.let { it -> it != 0 }
          val _tmpJsAppliedOrCalled: String?
          if (cursor.isNull(_cursorIndexOfJsAppliedOrCalled)) {
            _tmpJsAppliedOrCalled = null
          } else {
            _tmpJsAppliedOrCalled = cursor.getString(_cursorIndexOfJsAppliedOrCalled)
          }
          val _tmpIsDatabaseMatch: String?
          if (cursor.isNull(_cursorIndexOfIsDatabaseMatch)) {
            _tmpIsDatabaseMatch = null
          } else {
            _tmpIsDatabaseMatch = cursor.getString(_cursorIndexOfIsDatabaseMatch)
          }
          val _tmpInviteStatus: String?
          if (cursor.isNull(_cursorIndexOfInviteStatus)) {
            _tmpInviteStatus = null
          } else {
            _tmpInviteStatus = cursor.getString(_cursorIndexOfInviteStatus)
          }
          val _tmpCalledStatus: String?
          if (cursor.isNull(_cursorIndexOfCalledStatus)) {
            _tmpCalledStatus = null
          } else {
            _tmpCalledStatus = cursor.getString(_cursorIndexOfCalledStatus)
          }
          val _tmpMessagedStatus: String?
          if (cursor.isNull(_cursorIndexOfMessagedStatus)) {
            _tmpMessagedStatus = null
          } else {
            _tmpMessagedStatus = cursor.getString(_cursorIndexOfMessagedStatus)
          }
          val _tmpSubStatus: String?
          if (cursor.isNull(_cursorIndexOfSubStatus)) {
            _tmpSubStatus = null
          } else {
            _tmpSubStatus = cursor.getString(_cursorIndexOfSubStatus)
          }
          val _tmpIsPartOfFatafat: Boolean?
          val _tmp_5: Int?
          if (cursor.isNull(_cursorIndexOfIsPartOfFatafat)) {
            _tmp_5 = null
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfIsPartOfFatafat)
          }
          _tmpIsPartOfFatafat = _tmp_5?.let { it -> it != 0 }
          val _tmpIndustriesFormatted: String?
          if (cursor.isNull(_cursorIndexOfIndustriesFormatted)) {
            _tmpIndustriesFormatted = null
          } else {
            _tmpIndustriesFormatted = cursor.getString(_cursorIndexOfIndustriesFormatted)
          }
          val _tmpScore: Int?
          if (cursor.isNull(_cursorIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = cursor.getInt(_cursorIndexOfScore)
          }
          val _tmpFilters: List<Bucket>?
          val _tmp_6: String?
          if (cursor.isNull(_cursorIndexOfFilters)) {
            _tmp_6 = null
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfFilters)
          }
          // A NULL filters column gives null filters, not an empty list.
          if (_tmp_6 == null) {
            _tmpFilters = null
          } else {
            // Filters are parsed as List<Bucket> through a parameterized Moshi type that is
            // rebuilt for each row.
            val _type: Type = Types.newParameterizedType(List::class.java, Bucket::class.java)
            val _adapter: JsonAdapter<List<Bucket>> = converters.moshi.adapter(_type)
            _tmpFilters = _adapter.fromJson(_tmp_6)
          }
          val _tmpViewType: Int
          // viewType and the two display flags map to non-null entity fields, so they are read
          // without an isNull check.
          _tmpViewType = cursor.getInt(_cursorIndexOfViewType)
          val _tmpShowAudioInfo: Boolean
          val _tmp_7: Int
          _tmp_7 = cursor.getInt(_cursorIndexOfShowAudioInfo)
          _tmpShowAudioInfo = _tmp_7 != 0
          val _tmpShowStatusBar: Boolean
          val _tmp_8: Int
          _tmp_8 = cursor.getInt(_cursorIndexOfShowStatusBar)
          _tmpShowStatusBar = _tmp_8 != 0
          // The constructor takes only the first 22 values. The other six are assigned to the
          // built object below, so they must stay settable properties on Applicant.
          _item = Applicant(_tmpInfoText,_tmpApplicantProfile,_tmpUser_id,_tmpStatus,_tmpUserToken,_tmpIsNewCandidate,_tmpIsStrongMatch,_tmpIsBestFit,_tmpIsGoodFit,_tmpJsAppliedOrCalled,_tmpIsDatabaseMatch,_tmpInviteStatus,_tmpCalledStatus,_tmpMessagedStatus,_tmpSubStatus,_tmpIsPartOfFatafat,_tmpIndustriesFormatted,_tmpScore,_tmpFilters,_tmpViewType,_tmpShowAudioInfo,_tmpShowStatusBar)
          val _tmpIsExpVisible: Boolean
          val _tmp_9: Int
          _tmp_9 = cursor.getInt(_cursorIndexOfIsExpVisible)
          _tmpIsExpVisible = _tmp_9 != 0
          // Stored as 1 or 0 by the write adapters; any non-zero value reads as true here.
          _item.isExpVisible = _tmpIsExpVisible
          val _tmpRowId: Long?
          if (cursor.isNull(_cursorIndexOfRowId)) {
            _tmpRowId = null
          } else {
            _tmpRowId = cursor.getLong(_cursorIndexOfRowId)
          }
          // rowId keeps NULL as null, which the update adapter then binds as NULL in its WHERE
          // clause.
          _item.rowId = _tmpRowId
          val _tmpCurrentProgress: Long?
          if (cursor.isNull(_cursorIndexOfCurrentProgress)) {
            _tmpCurrentProgress = null
          } else {
            _tmpCurrentProgress = cursor.getLong(_cursorIndexOfCurrentProgress)
          }
          _item.currentProgress = _tmpCurrentProgress
          val _tmpMaxProgress: Long?
          if (cursor.isNull(_cursorIndexOfMaxProgress)) {
            _tmpMaxProgress = null
          } else {
            _tmpMaxProgress = cursor.getLong(_cursorIndexOfMaxProgress)
          }
          // currentProgress and maxProgress are read independently; nothing here checks one
          // against the other.
          _item.maxProgress = _tmpMaxProgress
          val _tmpMediaPlayerState: Int
          _tmpMediaPlayerState = cursor.getInt(_cursorIndexOfMediaPlayerState)
          // Read without a null check, matching the unconditional bind of mediaPlayerState on
          // write.
          _item.mediaPlayerState = _tmpMediaPlayerState
          val _tmpSelectedFeedback: String?
          if (cursor.isNull(_cursorIndexOfSelectedFeedback)) {
            _tmpSelectedFeedback = null
          } else {
            _tmpSelectedFeedback = cursor.getString(_cursorIndexOfSelectedFeedback)
          }
          _item.selectedFeedback = _tmpSelectedFeedback
          _result.add(_item)
        }
        // A page with no rows returns an empty list.
        return _result
      }
    }
  }

  /**
   * Runs a caller-built query and returns the first column of its first row as an Int. For
   * example, SELECT COUNT(*) over 42 rows returns 42, and an empty result gives 0.
   */
  public override fun rawQuery(query: SupportSQLiteQuery): Int {
    __db.assertNotSuspendingTransaction()
    // maySort is false and no cancellation signal is passed. The cursor is closed in finally even
    // if reading from it throws.
    val _cursor: Cursor = dbQuery(__db, query, false, null)
    try {
      val _result: Int
      // Only the first row is read; any further rows or columns are ignored.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so the database is asked to supply no converter instances; this class
     * builds its own RecruiterTypeConverters in init.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList<Class<Any>>()
  }
}
