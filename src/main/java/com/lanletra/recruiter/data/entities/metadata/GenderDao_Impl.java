/*
 * Room data-access code for the gender table, whose rows hold a single label column. The
 * constructor builds an insert adapter and a shared DELETE statement once, and the suspending
 * insert and deleteAll each pass a Callable with the caller's Continuation to RoomDaoHelpers.q,
 * doing their writes inside one transaction. findAll returns LiveData that the database's
 * invalidation tracker refreshes, so the SELECT runs again whenever the gender table changes.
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

public final class GenderDao_Impl implements GenderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Gender> __insertionAdapterOfGender;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GenderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGender = new EntityInsertionAdapter<Gender>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts on a unique constraint replace the stored
        // one instead of failing, so sending an already stored list again does not throw.
        return "INSERT OR REPLACE INTO `gender` (`label`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Gender entity) {
        // The label is bound directly, with no null branch.
        statement.bindString(1, entity.getLabel());
      }
    };
    // Built once per DAO and reused: acquire and release hand out the compiled DELETE rather than
    // compiling it on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM gender";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Iterable<Gender> list,
      final Continuation<? super kotlin.Unit> continuation) {
    return RoomDaoHelpers.q(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All rows go in one transaction. If an insert throws before setTransactionSuccessful,
        // endTransaction rolls back, so a three-label list that fails on the second label stores
        // none of them.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGender.insert(list);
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
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned even when the delete or the commit throws.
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
    final String _sql = "SELECT * from gender";
    final RoomSQLiteQuery _statement = r8.f_2.i(0, _sql);
    // Registering the gender table makes the tracker run call() again after writes to it, such as
    // insert or deleteAll, and deliver the fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"gender"}, new Callable<List<Gender>>() {
      @Override
      public void finalize() {
        // The query is released only when this callable is finalized, because every refresh of the
        // LiveData reuses it.
        _statement.release();
      }

      @Override
      public List<Gender> call() throws Exception {
        final Cursor _cursor = o6.b_2.M(__db, _statement);
        try {
          // The column position is looked up once by name, so the loop does not depend on the
          // column order that SELECT * returns.
          final int _cursorIndexOfLabel = RoomDaoHelpers.u(_cursor, "label");
          // Sized to the row count, so the list never grows while filling; an empty table gives an
          // empty list, not null.
          final List<Gender> _result = new ArrayList<Gender>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Gender _item;
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item = new Gender(_tmpLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since the only column is a plain string.
    return Collections.emptyList();
  }
}
