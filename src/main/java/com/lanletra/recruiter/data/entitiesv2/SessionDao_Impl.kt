/*
 * Implements SessionDao on a RoomDatabase: writes run through reusable statements inside an
 * explicit database transaction, and reads map each row of the session table into a Session.
 * Insert, update and delete reuse statements built once in init. updateStatus compiles new SQL on
 * every call because its argument count follows the list size. Each method body is wrapped in a
 * Callable and passed to ComposeUiHelpers, so the SQL work happens in call() when that helper
 * invokes it. The columns id, startTime, endTime and synced are bound and read in the same order
 * everywhere.
 */
package com.lanletra.recruiter.data.entitiesv2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import o6.UiHelper
import app.ui.compose3.ComposeUiHelpers
import sqlquery.acquire
import sqlstring.appendPlaceholders
import textutil.newStringBuilder
import java.util.concurrent.Callable

/**
 * Takes the RoomDatabase in its constructor and builds every reusable statement against it in
 * init, so they all exist before any DAO method runs.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class SessionDao_Impl(
  __db: RoomDatabase,
) : SessionDao {
  private val __db: RoomDatabase

  /**
   * Binds a Session to INSERT OR REPLACE, so inserting a row whose key already exists replaces
   * that row instead of failing.
   */
  private val __insertionAdapterOfSession: EntityInsertionAdapter<Session>

  /**
   * Binds a Session to UPDATE OR ABORT, keyed on the entity's own id; handle() runs it for one
   * entity.
   */
  private val __updateAdapterOfSession: EntityDeletionOrUpdateAdapter<Session>

  /**
   * Shared delete statement; each delete call acquires it and releases it when done so it can be
   * reused.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfSession = object : EntityInsertionAdapter<Session>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `session` (`id`,`startTime`,`endTime`,`synced`) VALUES (?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: Session) {
        // id is nullable, so a missing id is bound as NULL and bindLong is only reached with a
        // value.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!)
        }
        statement.bindString(2, entity.startTime)
        statement.bindString(3, entity.endTime)
        // synced is an Int but is stored through bindLong, so flags such as 0 and 1 go in as
        // integers.
        statement.bindLong(4, entity.synced.toLong())
      }
    }
    this.__updateAdapterOfSession = object : EntityDeletionOrUpdateAdapter<Session>(__db) {
      override fun createQuery(): String =
          "UPDATE OR ABORT `session` SET `id` = ?,`startTime` = ?,`endTime` = ?,`synced` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Session) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!)
        }
        statement.bindString(2, entity.startTime)
        statement.bindString(3, entity.endTime)
        statement.bindLong(4, entity.synced.toLong())
        // Parameter 5 is the WHERE id = ? key, bound from the same id as parameter 1, so the
        // matched row keeps its id. A null id binds NULL here, and id = NULL matches no row.
        if (entity.id == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.id!!)
        }
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      // The single ? is the synced value, so delete(1) removes every row already marked synced.
      override fun createQuery(): String = "DELETE FROM session where synced=?"
    }
  }

  override suspend fun insert(session: Session): Unit = ComposeUiHelpers.executeInTransaction(__db, object : Callable<Unit> {
    override fun call() {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfSession.insert(session)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  }
  )

  override suspend fun update(session: Session): Unit = ComposeUiHelpers.executeInTransaction(__db, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSession.handle(session)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  }
  )

  override suspend fun delete(isSynced: Int): Int = ComposeUiHelpers.executeInTransaction(__db, object : Callable<Int> {
    override fun call(): Int {
      // The acquired statement is handed back in the outer finally, whether or not the delete
      // succeeds.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, isSynced.toLong())
      try {
        __db.beginTransaction()
        try {
          // The count of removed rows becomes delete's result; with three synced rows, delete(1)
          // returns 3.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDelete.release(_stmt)
      }
    }
  }
  )

  override suspend fun updateStatus(ids: List<Int>): Unit = ComposeUiHelpers.executeInTransaction(__db, object : Callable<Unit> {
    override fun call() {
      // The IN list length depends on ids, so the SQL is built and compiled on every call rather
      // than kept as a shared statement.
      val _stringBuilder: StringBuilder = newStringBuilder("UPDATE session set synced=1 where id IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_inputSize, _stringBuilder)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // Arguments are bound from index 1 in list order; for ids [4, 7], 4 goes to index 1 and 7 to
      // index 2.
      for (_item: Int in ids) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // Sets synced=1 on each listed row; ids that match no row change nothing.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  }
  )

  override suspend fun getLastSession(): Session? {
    // Returns at most one row: the unsynced row with the highest id.
    val _sql: String = "SELECT * FROM Session WHERE synced=0 ORDER BY id DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(0, _sql)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return ComposeUiHelpers.executeWithCancellation(__db, _cancellationSignal, object : Callable<Session?> {
      override fun call(): Session? {
        val _cursor: Cursor = UiHelper.queryCursor(__db, _statement)
        try {
          val _cursorIndexOfId: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStartTime: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "startTime")
          val _cursorIndexOfEndTime: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "endTime")
          val _cursorIndexOfSynced: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "synced")
          val _result: Session?
          if (_cursor.moveToFirst()) {
            _result = Session()
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            _result.id = _tmpId
            val _tmpStartTime: String
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime)
            _result.startTime = _tmpStartTime
            val _tmpEndTime: String
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime)
            _result.endTime = _tmpEndTime
            val _tmpSynced: Int
            _tmpSynced = _cursor.getInt(_cursorIndexOfSynced)
            _result.synced = _tmpSynced
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the query released in finally, on success or on an exception.
          _cursor.close()
          _statement.release()
        }
      }
    }
    )
  }

  /**
   * Returns every row whose synced column equals the argument, for example 0 for rows that
   * updateStatus has not yet marked.
   */
  override suspend fun getSessions(synced: Int): List<Session> {
    val _sql: String = "SELECT * FROM session where synced=?"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = acquire(_argCount, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, synced.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return ComposeUiHelpers.executeWithCancellation(__db, _cancellationSignal, object : Callable<List<Session>> {
      override fun call(): List<Session> {
        val _cursor: Cursor = UiHelper.queryCursor(__db, _statement)
        try {
          val _cursorIndexOfId: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStartTime: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "startTime")
          val _cursorIndexOfEndTime: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "endTime")
          val _cursorIndexOfSynced: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "synced")
          // The list is sized from the cursor's row count; no rows gives an empty list, never
          // null.
          val _result: MutableList<Session> = ArrayList<Session>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Session
            _item = Session()
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            _item.id = _tmpId
            val _tmpStartTime: String
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime)
            _item.startTime = _tmpStartTime
            val _tmpEndTime: String
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime)
            _item.endTime = _tmpEndTime
            val _tmpSynced: Int
            _tmpSynced = _cursor.getInt(_cursorIndexOfSynced)
            _item.synced = _tmpSynced
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    }
    )
  }

  /**
   * Maps rows the same way as the filtered overload, but with no WHERE clause, so every row is
   * returned.
   */
  override suspend fun getSessions(): List<Session> {
    val _sql: String = "SELECT * FROM session "
    val _statement: RoomSQLiteQuery = acquire(0, _sql)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return ComposeUiHelpers.executeWithCancellation(__db, _cancellationSignal, object : Callable<List<Session>> {
      override fun call(): List<Session> {
        val _cursor: Cursor = UiHelper.queryCursor(__db, _statement)
        try {
          val _cursorIndexOfId: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStartTime: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "startTime")
          val _cursorIndexOfEndTime: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "endTime")
          val _cursorIndexOfSynced: Int = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "synced")
          val _result: MutableList<Session> = ArrayList<Session>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Session
            _item = Session()
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            _item.id = _tmpId
            val _tmpStartTime: String
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime)
            _item.startTime = _tmpStartTime
            val _tmpEndTime: String
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime)
            _item.endTime = _tmpEndTime
            val _tmpSynced: Int
            _tmpSynced = _cursor.getInt(_cursorIndexOfSynced)
            _item.synced = _tmpSynced
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    }
    )
  }

  companion object {
    /**
     * The empty list means this DAO registers no type converters; every Session column is bound as
     * a Long, String or Int.
     */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
