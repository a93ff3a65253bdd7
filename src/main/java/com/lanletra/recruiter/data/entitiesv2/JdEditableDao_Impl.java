/*
 * Room data access for the JdEditable table. Each insert call writes a batch of rows in one
 * transaction, and findAll exposes all rows as LiveData. Both use the database handle in __db. The
 * insert statement and its binding are built once in the constructor and reused on every call.
 */
package com.lanletra.recruiter.data.entitiesv2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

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

public final class JdEditableDao_Impl implements JdEditableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JdEditable> __insertionAdapterOfJdEditable;

  public JdEditableDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // bind maps each entity's getters to the numbered placeholders. There is no null branch, so
    // fieldName and type must be non-null for bindString.
    this.__insertionAdapterOfJdEditable = new EntityInsertionAdapter<JdEditable>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `JdEditable` (`fieldName`,`type`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final JdEditable value) {
        statement.bindString(1, value.getFieldName());
        statement.bindString(2, value.getType());
      }
    };
  }

  @Override
  public Object insert(final Iterable<JdEditable> editables,
      final Continuation<? super Unit> continuation) {
    return ComposeUiHelpers.executeInTransaction(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If any row throws before setTransactionSuccessful, endTransaction rolls back the whole
        // batch. An empty Iterable commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfJdEditable.insert(editables);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<JdEditable>> findAll() {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM JdEditable";
    final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(0, _sql);
    // The invalidation tracker re-runs this callable whenever JdEditable changes, so observers get
    // the full list again after each insert.
    return __db.getInvalidationTracker().createLiveData(new String[] {"JdEditable"}, new Callable<List<JdEditable>>() {
      @Override
      public List<JdEditable> call() throws Exception {
        final Cursor _cursor = UiHelper.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfFieldName = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "fieldName");
          final int _cursorIndexOfType = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "type");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<JdEditable> _result = new ArrayList<JdEditable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JdEditable _item;
            final String _tmpFieldName;
            _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item = new JdEditable(_tmpFieldName,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Every re-run of the callable reuses the query object, so it is released only when the
        // callable is finalized.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
