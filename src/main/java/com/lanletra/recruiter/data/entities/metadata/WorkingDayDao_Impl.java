/*
 * Room data-access code for the working_days table, which holds one label per row. Its insert
 * adapter and shared DELETE are created once in the constructor. The suspending insert and
 * deleteAll wrap their writes in a single transaction inside a Callable, handed with the caller's
 * Continuation to RoomDaoHelpers.q. findAll returns LiveData, and the invalidation tracker runs
 * its SELECT again whenever working_days is written.
 */
package com.lanletra.recruiter.data.entities.metadata;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.ui.compose3.RoomDaoHelpers;

public final class WorkingDayDao_Impl implements WorkingDayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WorkingDay> __insertionAdapterOfWorkingDay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WorkingDayDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkingDay = new EntityInsertionAdapter<WorkingDay>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE turns a unique-constraint conflict into an overwrite of the stored row, so
        // sending the same working days again does not fail.
        return "INSERT OR REPLACE INTO `working_days` (`label`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkingDay entity) {
        // The label is the only parameter and is bound with no null branch.
        statement.bindString(1, entity.getLabel());
      }
    };
    // Shared statement: compiled once and handed out through acquire, so repeated deleteAll calls
    // do not compile the DELETE again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM working_days";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Iterable<WorkingDay> list,
      final Continuation<? super kotlin.Unit> continuation) {
    return RoomDaoHelpers.q(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The entire Iterable is written in one transaction; if a row throws before
        // setTransactionSuccessful, endTransaction rolls back, so a seven-day list that fails on
        // the fifth day stores none of the seven.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWorkingDay.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super kotlin.Unit> continuation) {
    return RoomDaoHelpers.q(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire happens before beginTransaction, and release is in the outer finally, so the
        // statement is always given back, even after a failed delete or commit.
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
    final TreeMap pool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * from working_days";
    final RoomSQLiteQuery _statement = r8.f_2.i(0, _sql);
    // Watching working_days makes the tracker run call() again after each write to that table,
    // including this DAO's own insert and deleteAll, and post the fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"working_days"}, new Callable<List<WorkingDay>>() {
      @Override
      public void finalize() {
        // The query is released only when this callable is finalized, as every refresh of the
        // LiveData runs it again.
        _statement.release();
      }

      @Override
      public List<WorkingDay> call() throws Exception {
        final Cursor _cursor = o6.b_2.M(__db, _statement);
        try {
          // The label column index is found by name once, so the loop does not rely on the column
          // order from SELECT *.
          final int _cursorIndexOfLabel = RoomDaoHelpers.u(_cursor, "label");
          // Capacity equals the row count; when the table is empty the result is an empty list
          // rather than null.
          final List<WorkingDay> _result = new ArrayList<WorkingDay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkingDay _item;
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item = new WorkingDay(_tmpLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if reading a row throws.
          _cursor.close();
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since the single column is a plain string.
    return Collections.emptyList();
  }
}
