/*
 * Room data-access code for the qualification table, a list of label strings. The constructor
 * prepares an insert adapter and a reusable DELETE once; insert and deleteAll wrap their writes in
 * a transaction inside a Callable that goes, with the caller's Continuation, to RoomDaoHelpers.q.
 * findAll does not read at once but returns LiveData; the invalidation tracker runs its SELECT
 * again each time the qualification table changes.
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

public final class QualificationDao_Impl implements QualificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Qualification> __insertionAdapterOfQualification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QualificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualification = new EntityInsertionAdapter<Qualification>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a unique-constraint conflict the existing row is replaced instead of the insert
        // failing, so re-inserting a stored qualification list leaves one row per conflicting
        // value.
        return "INSERT OR REPLACE INTO `qualification` (`label`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Qualification entity) {
        // The label is bound straight from the entity, with no branch for a null value.
        statement.bindString(1, entity.getLabel());
      }
    };
    // A SharedSQLiteStatement is compiled once and lent out through acquire and release, so
    // repeated deleteAll calls reuse the same DELETE.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM qualification";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Iterable<Qualification> list,
      final Continuation<? super kotlin.Unit> continuation) {
    return RoomDaoHelpers.q(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert of the whole list is one transaction. Because setTransactionSuccessful is
        // reached only if every row goes in, a throw on, say, the fourth of five rows makes
        // endTransaction roll all five back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfQualification.insert(list);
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
        // Acquiring before the transaction and releasing in the outer finally keeps the shared
        // statement from being held after a failed delete or commit.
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
    final String _sql = "SELECT * from qualification";
    final RoomSQLiteQuery _statement = r8.f_2.i(0, _sql);
    // The table name here decides which writes refresh the LiveData: any change to qualification
    // makes the tracker run call() again and emit the new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"qualification"}, new Callable<List<Qualification>>() {
      @Override
      public void finalize() {
        // Freed only when this callable is finalized, because the same query is run on every
        // refresh.
        _statement.release();
      }

      @Override
      public List<Qualification> call() throws Exception {
        final Cursor _cursor = o6.b_2.M(__db, _statement);
        try {
          // Looking the column up by name, once, keeps the mapping right whatever column order
          // SELECT * yields.
          final int _cursorIndexOfLabel = RoomDaoHelpers.u(_cursor, "label");
          // The row count sets the capacity; an empty table returns an empty list.
          final List<Qualification> _result = new ArrayList<Qualification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Qualification _item;
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item = new Qualification(_tmpLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when reading a row fails.
          _cursor.close();
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed: the only column maps directly to a String.
    return Collections.emptyList();
  }
}
