/*
 * Room data-access code for the job_type table, which stores one label per row. The insert adapter
 * and the shared DELETE statement are built once in the constructor. insert and deleteAll hand a
 * Callable plus the caller's Continuation to RoomDaoHelpers.q and each do their work inside a
 * single transaction. findAll gives LiveData whose query the invalidation tracker runs again after
 * changes to job_type.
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

public final class JobTypeDao_Impl implements JobTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JobType> __insertionAdapterOfJobType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JobTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobType = new EntityInsertionAdapter<JobType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that clashes with a stored one on a unique constraint overwrites
        // it, so repeating an insert of the same data does not fail.
        return "INSERT OR REPLACE INTO `job_type` (`label`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final JobType entity) {
        // Only one parameter exists, the label, and it is bound without a null check.
        statement.bindString(1, entity.getLabel());
      }
    };
    // Shared statement: compiled once and handed out by acquire, so every deleteAll reuses the
    // same DELETE.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM job_type";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Iterable<JobType> list,
      final Continuation<? super kotlin.Unit> continuation) {
    return RoomDaoHelpers.q(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole Iterable. A throw before setTransactionSuccessful makes
        // endTransaction roll back, so either every job type in the list is written or none is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfJobType.insert(list);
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
        // Acquire sits outside the transaction and release in the outer finally, so a failed
        // delete or commit still returns the statement.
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
    final String _sql = "SELECT * from job_type";
    final RoomSQLiteQuery _statement = r8.f_2.i(0, _sql);
    // Watching job_type means call() runs again after any write to that table, including this
    // DAO's own insert and deleteAll, and observers get the new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"job_type"}, new Callable<List<JobType>>() {
      @Override
      public void finalize() {
        // Released only when the callable is finalized, since each refresh of the LiveData runs
        // the same query again.
        _statement.release();
      }

      @Override
      public List<JobType> call() throws Exception {
        final Cursor _cursor = o6.b_2.M(__db, _statement);
        try {
          // The label column is located by name once, before the loop, instead of being assumed to
          // sit at a fixed position.
          final int _cursorIndexOfLabel = RoomDaoHelpers.u(_cursor, "label");
          // The capacity matches the row count; zero rows give an empty list.
          final List<JobType> _result = new ArrayList<JobType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final JobType _item;
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item = new JobType(_tmpLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even if building a row throws.
          _cursor.close();
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list: the single string column needs no type converters.
    return Collections.emptyList();
  }
}
