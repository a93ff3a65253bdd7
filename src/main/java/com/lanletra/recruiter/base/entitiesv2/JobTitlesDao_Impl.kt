/*
 * Implements JobTitlesDao over a Room database for the JobTitles table. The init block builds one
 * insertion adapter and one shared delete statement, and later calls reuse them, while each read
 * method builds its own RoomSQLiteQuery. Writes run inside an explicit transaction in a Callable
 * handed to RoomDaoHelpers.q. Reads map cursor rows into JobTitle the same way in every method:
 * the categories column is decoded from JSON with the shared RecruiterTypeConverters, and
 * isRecommended is set after construction. find feeds a paging source, findFirst a LiveData that
 * re-queries when the table is invalidated, and the other reads return their result from a suspend
 * call.
 */
package com.lanletra.recruiter.base.entitiesv2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import app.database.QueryPagingSource as LimitOffsetPagingSource
import androidx.sqlite.db.SupportSQLiteStatement
import com.squareup.moshi.Types
import app.database.RecruiterTypeConverters
import app.ui.compose3.RoomDaoHelpers
import r8.f_2
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class JobTitlesDao_Impl(
  __db: RoomDatabase,
) : JobTitlesDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE text and the per-entity binding; it is built once in init against
   * this database and reused by every insert call.
   */
  private val __insertionAdapterOfJobTitle: EntityInsertionAdapter<JobTitle>

  /**
   * One converter instance serves both directions: its moshi writes the categories column and its
   * jsonToCategoryDataList reads it back.
   */
  private val __converters: RecruiterTypeConverters = RecruiterTypeConverters()

  /**
   * A single DELETE statement shared across deleteAll calls; each use must acquire it and then
   * release it again.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    // Bind positions 1 to 5 follow the column order in the INSERT text, so reordering one without
    // the other writes values into the wrong columns. With OR REPLACE, a row that clashes on a
    // primary or unique key is replaced instead of failing the insert.
    this.__insertionAdapterOfJobTitle = object : EntityInsertionAdapter<JobTitle>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `JobTitles` (`title`,`isRestricted`,`indexId`,`categories`,`isRecommended`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: JobTitle) {
        if (entity.title == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.title)
        }
        if (entity.isRestricted == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.isRestricted!!.toLong())
        }
        if (entity.indexId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.indexId)
        }
        // A null categories list is written as the JSON of an empty list rather than as SQL NULL,
        // so rows stored through this adapter do not leave the categories column NULL.
        val _tmpCategories: List<CategoryData>? = entity.categories
        val _categoriesAdapter = __converters.moshi.adapter<List<CategoryData>>(
            Types.newParameterizedType(List::class.java, CategoryData::class.java))
        val _tmp: String? =
            _categoriesAdapter.toJson(_tmpCategories ?: emptyList<CategoryData>())
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        // isRecommended is a non-null Boolean stored as 1 or 0; the readers below turn any nonzero
        // value back into true.
        val _tmp_1: Int = if (entity.isRecommended) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM JobTitles"
    }
  }

  /**
   * All titles go in one transaction. If binding or inserting any of them throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row of this call. An
   * empty iterable commits an empty transaction.
   */
  public override suspend fun insert(titles: Iterable<JobTitle>): Unit {
    RoomDaoHelpers.q(__db, object : Callable<Unit> {
      public override fun call(): Unit {
        __db.beginTransaction()
        try {
          __insertionAdapterOfJobTitle.insert(titles)
          __db.setTransactionSuccessful()
          return Unit
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * The shared statement is acquired before the transaction opens and released in the outer
   * finally, so it is handed back even when the delete or the commit throws.
   */
  public override suspend fun deleteAll(): Unit {
    RoomDaoHelpers.q(__db, object : Callable<Unit> {
      public override fun call(): Unit {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            return Unit
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }

  /**
   * Rows are sorted by title, and SQLite puts NULL titles first in ascending order. The SQL
   * carries no LIMIT or OFFSET of its own and is given to the paging source together with the
   * table name JobTitles.
   */
  public override fun find(): PagingSource<Int, JobTitle> {
    val _sql: String = "SELECT * FROM JobTitles ORDER BY title"
    val _statement: RoomSQLiteQuery = f_2.i(0, _sql)
    return object : LimitOffsetPagingSource<JobTitle>(_statement, __db, "JobTitles") {
      // Maps each row the cursor yields into a JobTitle, with the list presized to the cursor's
      // row count.
      protected override fun convertRows(cursor: Cursor): MutableList<JobTitle> {
        // Column indexes are looked up by name once, before the loop, and reused for every row, so
        // SELECT * keeps mapping correctly if the table's column order changes.
        val _cursorIndexOfTitle: Int = RoomDaoHelpers.u(cursor, "title")
        val _cursorIndexOfIsRestricted: Int = RoomDaoHelpers.u(cursor, "isRestricted")
        val _cursorIndexOfIndexId: Int = RoomDaoHelpers.u(cursor, "indexId")
        val _cursorIndexOfCategories: Int = RoomDaoHelpers.u(cursor, "categories")
        val _cursorIndexOfIsRecommended: Int = RoomDaoHelpers.u(cursor, "isRecommended")
        val _result: MutableList<JobTitle> = ArrayList<JobTitle>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: JobTitle
          val _tmpTitle: String?
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpIsRestricted: Int?
          if (cursor.isNull(_cursorIndexOfIsRestricted)) {
            _tmpIsRestricted = null
          } else {
            _tmpIsRestricted = cursor.getInt(_cursorIndexOfIsRestricted)
          }
          val _tmpIndexId: Long?
          if (cursor.isNull(_cursorIndexOfIndexId)) {
            _tmpIndexId = null
          } else {
            _tmpIndexId = cursor.getLong(_cursorIndexOfIndexId)
          }
          val _tmpCategories: List<CategoryData>?
          val _tmp: String?
          if (cursor.isNull(_cursorIndexOfCategories)) {
            _tmp = null
          } else {
            _tmp = cursor.getString(_cursorIndexOfCategories)
          }
          if (_tmp == null) {
            _tmpCategories = null
          } else {
            _tmpCategories = __converters.jsonToCategoryDataList(_tmp)
          }
          // The JobTitle constructor takes only the first four columns; isRecommended has to be
          // assigned afterwards.
          _item = JobTitle(_tmpTitle, _tmpIsRestricted, _tmpIndexId, _tmpCategories)
          val _tmpIsRecommended: Boolean
          val _tmp_1: Int
          // isRecommended is read without a null check. A stored 2 or -1 reads as true, and only 0
          // reads as false.
          _tmp_1 = cursor.getInt(_cursorIndexOfIsRecommended)
          _tmpIsRecommended = _tmp_1 != 0
          _item.isRecommended = _tmpIsRecommended
          _result.add(_item)
        }
        return _result
      }
    }
  }

  /**
   * Exact match on title, returning the first matching row or null. The LiveData re-runs call
   * whenever JobTitles is invalidated and reuses the same bound statement each time. That is why
   * the statement is released only in finalize, once the callable is collected, and not after each
   * query.
   */
  public override fun findFirst(titleQuery: String): LiveData<JobTitle?> {
    val _sql: String = "select * from JobTitles where title=?"
    val _statement: RoomSQLiteQuery = f_2.i(1, _sql)
    var _argIndex: Int = 1
    // titleQuery is bound once here, and every later re-run of call reuses this binding.
    _statement.bindString(_argIndex, titleQuery)
    return __db.invalidationTracker.createLiveData(arrayOf<String>("JobTitles"),
        object : Callable<JobTitle?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): JobTitle? {
        val _cursor: Cursor = o6.b_2.M(__db, _statement)
        try {
          val _cursorIndexOfTitle: Int = RoomDaoHelpers.u(_cursor, "title")
          val _cursorIndexOfIsRestricted: Int = RoomDaoHelpers.u(_cursor, "isRestricted")
          val _cursorIndexOfIndexId: Int = RoomDaoHelpers.u(_cursor, "indexId")
          val _cursorIndexOfCategories: Int = RoomDaoHelpers.u(_cursor, "categories")
          val _cursorIndexOfIsRecommended: Int = RoomDaoHelpers.u(_cursor, "isRecommended")
          val _result: JobTitle?
          if (_cursor.moveToFirst()) {
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpIsRestricted: Int?
            if (_cursor.isNull(_cursorIndexOfIsRestricted)) {
              _tmpIsRestricted = null
            } else {
              _tmpIsRestricted = _cursor.getInt(_cursorIndexOfIsRestricted)
            }
            val _tmpIndexId: Long?
            if (_cursor.isNull(_cursorIndexOfIndexId)) {
              _tmpIndexId = null
            } else {
              _tmpIndexId = _cursor.getLong(_cursorIndexOfIndexId)
            }
            val _tmpCategories: List<CategoryData>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategories)
            }
            if (_tmp == null) {
              _tmpCategories = null
            } else {
              _tmpCategories = __converters.jsonToCategoryDataList(_tmp)
            }
            _result = JobTitle(_tmpTitle, _tmpIsRestricted, _tmpIndexId, _tmpCategories)
            val _tmpIsRecommended: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecommended)
            _tmpIsRecommended = _tmp_1 != 0
            _result.isRecommended = _tmpIsRecommended
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed on each run; the statement stays alive for the next
          // re-query.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns every row in whatever order SQLite yields them, with no sorting. Each call creates a
   * new CancellationSignal and passes it, along with the callable, to RoomDaoHelpers.p.
   */
  public override suspend fun getTitles(): List<JobTitle> {
    val _sql: String = "SELECT * FROM JobTitles"
    val _statement: RoomSQLiteQuery = f_2.i(0, _sql)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _result: List<JobTitle> = RoomDaoHelpers.p(__db, _cancellationSignal, object :
        Callable<List<JobTitle>> {
      public override fun call(): List<JobTitle> {
        val _cursor: Cursor = o6.b_2.M(__db, _statement)
        try {
          val _cursorIndexOfTitle: Int = RoomDaoHelpers.u(_cursor, "title")
          val _cursorIndexOfIsRestricted: Int = RoomDaoHelpers.u(_cursor, "isRestricted")
          val _cursorIndexOfIndexId: Int = RoomDaoHelpers.u(_cursor, "indexId")
          val _cursorIndexOfCategories: Int = RoomDaoHelpers.u(_cursor, "categories")
          val _cursorIndexOfIsRecommended: Int = RoomDaoHelpers.u(_cursor, "isRecommended")
          val _resultList: MutableList<JobTitle> = ArrayList<JobTitle>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: JobTitle
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpIsRestricted: Int?
            if (_cursor.isNull(_cursorIndexOfIsRestricted)) {
              _tmpIsRestricted = null
            } else {
              _tmpIsRestricted = _cursor.getInt(_cursorIndexOfIsRestricted)
            }
            val _tmpIndexId: Long?
            if (_cursor.isNull(_cursorIndexOfIndexId)) {
              _tmpIndexId = null
            } else {
              _tmpIndexId = _cursor.getLong(_cursorIndexOfIndexId)
            }
            val _tmpCategories: List<CategoryData>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategories)
            }
            if (_tmp == null) {
              _tmpCategories = null
            } else {
              _tmpCategories = __converters.jsonToCategoryDataList(_tmp)
            }
            _item = JobTitle(_tmpTitle, _tmpIsRestricted, _tmpIndexId, _tmpCategories)
            val _tmpIsRecommended: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecommended)
            _tmpIsRecommended = _tmp_1 != 0
            _item.isRecommended = _tmpIsRecommended
            _resultList.add(_item)
          }
          return _resultList
        } finally {
          _cursor.close()
          // This statement serves a single query, so it is released right after the cursor closes,
          // even when mapping a row throws.
          _statement.release()
        }
      }
    })
    return _result
  }

  /**
   * Substring match with the pattern '%' + titleQuery + '%': by default SQLite LIKE ignores ASCII
   * case, so eng matches Senior Engineer. titleQuery is not escaped, so a % or _ inside it still
   * acts as a wildcard, and an empty titleQuery matches every non-null title.
   */
  public override suspend fun getTitles(titleQuery: String): List<JobTitle> {
    val _sql: String =
        "SELECT * FROM JobTitles WHERE title LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = f_2.i(1, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, titleQuery)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _result: List<JobTitle> = RoomDaoHelpers.p(__db, _cancellationSignal, object :
        Callable<List<JobTitle>> {
      public override fun call(): List<JobTitle> {
        val _cursor: Cursor = o6.b_2.M(__db, _statement)
        try {
          val _cursorIndexOfTitle: Int = RoomDaoHelpers.u(_cursor, "title")
          val _cursorIndexOfIsRestricted: Int = RoomDaoHelpers.u(_cursor, "isRestricted")
          val _cursorIndexOfIndexId: Int = RoomDaoHelpers.u(_cursor, "indexId")
          val _cursorIndexOfCategories: Int = RoomDaoHelpers.u(_cursor, "categories")
          val _cursorIndexOfIsRecommended: Int = RoomDaoHelpers.u(_cursor, "isRecommended")
          val _resultList: MutableList<JobTitle> = ArrayList<JobTitle>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: JobTitle
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpIsRestricted: Int?
            if (_cursor.isNull(_cursorIndexOfIsRestricted)) {
              _tmpIsRestricted = null
            } else {
              _tmpIsRestricted = _cursor.getInt(_cursorIndexOfIsRestricted)
            }
            val _tmpIndexId: Long?
            if (_cursor.isNull(_cursorIndexOfIndexId)) {
              _tmpIndexId = null
            } else {
              _tmpIndexId = _cursor.getLong(_cursorIndexOfIndexId)
            }
            val _tmpCategories: List<CategoryData>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategories)
            }
            if (_tmp == null) {
              _tmpCategories = null
            } else {
              _tmpCategories = __converters.jsonToCategoryDataList(_tmp)
            }
            _item = JobTitle(_tmpTitle, _tmpIsRestricted, _tmpIndexId, _tmpCategories)
            val _tmpIsRecommended: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecommended)
            _tmpIsRecommended = _tmp_1 != 0
            _item.isRecommended = _tmpIsRecommended
            _resultList.add(_item)
          }
          return _resultList
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
    return _result
  }

  /**
   * count(indexId) skips rows whose indexId is NULL. With three rows, one of them lacking an
   * indexId, the result is 2 rather than 3.
   */
  public override suspend fun getCount(): Int {
    val _sql: String = "SELECT count(indexId) from JobTitles"
    val _statement: RoomSQLiteQuery = f_2.i(0, _sql)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _result: Int = RoomDaoHelpers.p(__db, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = o6.b_2.M(__db, _statement)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            // Covers a cursor with no row at all; an aggregate count returns one row even on an
            // empty table, and its value there is 0.
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
    return _result
  }

  public companion object {
    /**
     * Returns an empty list; the converter instance this DAO uses is created directly in
     * __converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
