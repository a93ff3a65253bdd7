/*
 * Implements JobPostLimitDao over a Room database for the JobPostLimit table. The constructor
 * builds a nine-column insertion adapter and a shared DELETE statement, and the write methods
 * reuse both. insert stores a whole list and deleteAll clears the table, each in an explicit
 * transaction. findAll and getAll run the same SELECT * and map each row to a JobPostLimit the
 * same way. findAll returns a LiveData that reruns the query when the table changes, while getAll
 * runs it once through a ComposeUiHelpers call with a CancellationSignal.
 */
package com.lanletra.recruiter.base.entitiesv2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.ui.compose3.ComposeUiHelpers;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import o6.UiHelper;

import drawer.DrawerItemsContent;

public final class JobPostLimitDao_Impl implements JobPostLimitDao {
  /**
   * The database that every query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Converts a JobPostLimit into the bound arguments of the INSERT OR REPLACE statement; it is
   * built once and shared by all insert calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfJobPostLimit;

  /**
   * One compiled DELETE statement, borrowed by deleteAll with acquire and returned with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JobPostLimitDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobPostLimit = new EntityInsertionAdapter<JobPostLimit>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder positions follow this column list, so bind must use 1 for localityName
        // through 9 for dataId; a row that breaks a unique or primary key constraint replaces the
        // existing one.
        return "INSERT OR REPLACE INTO `JobPostLimit` (`localityName`,`cityName`,`clusterId`,`cityId`,`localityId`,`categoryName`,`categoryId`,`uniqueHashcode`,`dataId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final JobPostLimit value) {
        // Each of the nine fields has a null branch that stores SQL NULL.
        if (value.getLocalityName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalityName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityName());
        }
        if (value.getClusterId() == null) {
          stmt.bindNull(3);
        } else {
          // clusterId is an Integer, unboxed with intValue and widened to long for bindLong; it is
          // read back with getInt.
          stmt.bindLong(3, value.getClusterId().intValue());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityId());
        }
        if (value.getLocalityId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalityId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          // categoryId and dataId are Long values and are bound directly as 64-bit integers.
          stmt.bindLong(7, value.getCategoryId());
        }
        if (value.getUniqueHashcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUniqueHashcode());
        }
        if (value.getDataId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDataId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM JobPostLimit";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<JobPostLimit> jobPostLimits,
      final Continuation<? super Unit> continuation) {
    // The write runs through ComposeUiHelpers with the caller's continuation, and insert returns
    // whatever that call returns.
    return ComposeUiHelpers.executeInTransaction(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, with each element inserted in turn. If any
          // insert throws, the transaction ends without being marked successful, so none of the
          // list is committed. An empty list commits a transaction with no rows.
          __insertionAdapterOfJobPostLimit.insert(jobPostLimits);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return ComposeUiHelpers.executeInTransaction(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before beginTransaction and released in the outer finally, so
        // it is returned even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData findAll() {
    final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
    // The query has no arguments, so the pooled statement is taken with zero argument slots.
    final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(0, "SELECT * from JobPostLimit");
    // The invalidation tracker watches the JobPostLimit table and reruns the callable when it
    // changes, for example after insert or deleteAll, so observers get a fresh list each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JobPostLimit"}, new Callable<List<JobPostLimit>>() {
      @Override
      public List<JobPostLimit> call() throws Exception {
        final Cursor _cursor = UiHelper.queryCursor(__db, _statement);
        try {
          // Column positions are looked up by name once per run, before the loop reads any row.
          final int _cursorIndexOfLocalityName = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "localityName");
          final int _cursorIndexOfCityName = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfClusterId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "clusterId");
          final int _cursorIndexOfCityId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfLocalityId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "localityId");
          final int _cursorIndexOfCategoryName = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfUniqueHashcode = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "uniqueHashcode");
          final int _cursorIndexOfDataId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "dataId");
          // The list is sized to the row count: three rows give a list of three, and an empty
          // table gives an empty list, never null.
          final List<JobPostLimit> _result = new ArrayList<JobPostLimit>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in order and
          // stops after the last.
          while (_cursor.moveToNext()) {
            final JobPostLimit _item;
            final String _tmpLocalityName;
            if (_cursor.isNull(_cursorIndexOfLocalityName)) {
              _tmpLocalityName = null;
            } else {
              _tmpLocalityName = _cursor.getString(_cursorIndexOfLocalityName);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final Integer _tmpClusterId;
            if (_cursor.isNull(_cursorIndexOfClusterId)) {
              _tmpClusterId = null;
            } else {
              _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            }
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            final String _tmpLocalityId;
            if (_cursor.isNull(_cursorIndexOfLocalityId)) {
              _tmpLocalityId = null;
            } else {
              _tmpLocalityId = _cursor.getString(_cursorIndexOfLocalityId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpUniqueHashcode;
            if (_cursor.isNull(_cursorIndexOfUniqueHashcode)) {
              _tmpUniqueHashcode = null;
            } else {
              _tmpUniqueHashcode = _cursor.getString(_cursorIndexOfUniqueHashcode);
            }
            // The constructor takes the first eight columns; dataId is not one of its parameters
            // and is set afterwards through setDataId.
            _item = new JobPostLimit(_tmpLocalityName,_tmpCityName,_tmpClusterId,_tmpCityId,_tmpLocalityId,_tmpCategoryName,_tmpCategoryId,_tmpUniqueHashcode);
            // dataId may be NULL in the table, in which case setDataId receives null.
            final Long _tmpDataId;
            if (_cursor.isNull(_cursorIndexOfDataId)) {
              _tmpDataId = null;
            } else {
              _tmpDataId = _cursor.getLong(_cursorIndexOfDataId);
            }
            _item.setDataId(_tmpDataId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays held because the LiveData may run this
          // callable again, and it is released in finalize.
          _cursor.close();
        }
      }

      // Releases the pooled query when this callable is garbage collected, after the LiveData no
      // longer needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot read: the same query and row mapping as findAll, run once through a ComposeUiHelpers
   * call with a CancellationSignal and the caller's continuation.
   */
  @Override
  public Object getAll(final Continuation<? super List<JobPostLimit>> continuation) {
    final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(0, "SELECT * from JobPostLimit");
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return ComposeUiHelpers.executeWithCancellation(__db, _cancellationSignal, new Callable<List<JobPostLimit>>() {
      @Override
      @NonNull
      public List<JobPostLimit> call() throws Exception {
        final Cursor _cursor = UiHelper.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfLocalityName = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "localityName");
          final int _cursorIndexOfCityName = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfClusterId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "clusterId");
          final int _cursorIndexOfCityId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfLocalityId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "localityId");
          final int _cursorIndexOfCategoryName = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfUniqueHashcode = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "uniqueHashcode");
          final int _cursorIndexOfDataId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "dataId");
          // As in findAll, an empty table yields an empty list rather than null.
          final List<JobPostLimit> _result = new ArrayList<JobPostLimit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final JobPostLimit _item;
            final String _tmpLocalityName;
            if (_cursor.isNull(_cursorIndexOfLocalityName)) {
              _tmpLocalityName = null;
            } else {
              _tmpLocalityName = _cursor.getString(_cursorIndexOfLocalityName);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final Integer _tmpClusterId;
            if (_cursor.isNull(_cursorIndexOfClusterId)) {
              _tmpClusterId = null;
            } else {
              _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            }
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            final String _tmpLocalityId;
            if (_cursor.isNull(_cursorIndexOfLocalityId)) {
              _tmpLocalityId = null;
            } else {
              _tmpLocalityId = _cursor.getString(_cursorIndexOfLocalityId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpUniqueHashcode;
            if (_cursor.isNull(_cursorIndexOfUniqueHashcode)) {
              _tmpUniqueHashcode = null;
            } else {
              _tmpUniqueHashcode = _cursor.getString(_cursorIndexOfUniqueHashcode);
            }
            // This mapping repeats findAll column for column, so a schema change must update both
            // loops and bind together.
            _item = new JobPostLimit(_tmpLocalityName,_tmpCityName,_tmpClusterId,_tmpCityId,_tmpLocalityId,_tmpCategoryName,_tmpCategoryId,_tmpUniqueHashcode);
            final Long _tmpDataId;
            if (_cursor.isNull(_cursorIndexOfDataId)) {
              _tmpDataId = null;
            } else {
              _tmpDataId = _cursor.getLong(_cursorIndexOfDataId);
            }
            _item.setDataId(_tmpDataId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Unlike findAll, the query is used only once, so it is released together with the
          // cursor in finally, even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed, since every column maps to a String, Integer or Long.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
