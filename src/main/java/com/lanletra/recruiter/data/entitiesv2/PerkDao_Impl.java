/*
 * Room data access for the perks table. insert replaces the stored rows with a new batch,
 * deleteAll empties the table, and findAll observes every row as LiveData. insert runs
 * synchronously on the caller's thread, while deleteAll and the query go through helpers. The
 * insert adapter and the shared DELETE statement are both built once in the constructor over the
 * same __db handle.
 */
package com.lanletra.recruiter.data.entitiesv2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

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

public final class PerkDao_Impl implements PerkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Perk> __insertionAdapterOfPerk;

  /**
   * A single compiled DELETE statement, borrowed with acquire and returned with release on each
   * deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PerkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPerk = new EntityInsertionAdapter<Perk>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a perk whose key already exists is overwritten instead of rejected. The
        // label is bound without a null check, so it must be non-null.
        return "INSERT OR REPLACE INTO `perks` (`label`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Perk value) {
        statement.bindString(1, value.getLabel());
        statement.bindLong(2, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM perks";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Iterable<Perk> perks) {
    // Room's check that this blocking write is not running inside a suspending transaction. It
    // comes before beginTransaction.
    __db.assertNotSuspendingTransaction();
    // The whole Iterable commits as one unit. A failure on any element rolls back every row from
    // this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPerk.insert(perks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Suspend-style signature: the returned Object comes from executeInTransaction, which receives
    // the work and the continuation.
    return ComposeUiHelpers.executeInTransaction(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. This
        // ensures it is returned even when the delete or the commit throws.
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
  public LiveData<List<Perk>> findAll() {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM perks";
    final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(0, _sql);
    // Every write through insert or deleteAll touches perks, so observers receive a refreshed list
    // after each one.
    return __db.getInvalidationTracker().createLiveData(new String[] {"perks"}, new Callable<List<Perk>>() {
      @Override
      public List<Perk> call() throws Exception {
        final Cursor _cursor = UiHelper.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfLabel = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "id");
          final List<Perk> _result = new ArrayList<Perk>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Perk _item;
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpId;
            // id is read with getInt, so stored ids are expected to fit in an int. An empty table
            // yields an empty list.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new Perk(_tmpLabel,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query object lives as long as the LiveData's callable and is released only when that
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
