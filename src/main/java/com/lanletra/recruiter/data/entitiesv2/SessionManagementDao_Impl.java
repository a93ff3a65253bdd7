/*
 * Room data access for session_management rows, each identified by a sessionId string.
 * insertSession and updateSession each write one row in its own transaction. getCurrentSession
 * returns the row with the highest sessionCount, or null. The insert and update adapters are built
 * once in the constructor, and all three methods share the __db handle.
 */
package com.lanletra.recruiter.data.entitiesv2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.ui.compose3.ComposeUiHelpers;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import o6.UiHelper;

import drawer.DrawerItemsContent;

public final class SessionManagementDao_Impl implements SessionManagementDao {
  private final RoomDatabase __db;

  /**
   * Binds all six columns. The two nullable Long fields, end time and total time, are written as
   * SQL NULL when they are absent.
   */
  private final EntityInsertionAdapter<SessionManagementInfo> __insertionAdapterOfSessionManagementInfo;

  /**
   * Writes every column of the row whose sessionId matches the entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<SessionManagementInfo> __updateAdapterOfSessionManagementInfo;

  public SessionManagementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionManagementInfo = new EntityInsertionAdapter<SessionManagementInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means inserting a session with an existing key overwrites the stored row
        // instead of throwing.
        return "INSERT OR REPLACE INTO `session_management` (`sessionId`,`sessionCount`,`sessionResumedCount`,`sessionStartTime`,`sessionEndTime`,`sessionTotalTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SessionManagementInfo value) {
        statement.bindString(1, value.getSessionId());
        statement.bindLong(2, value.getSessionCount());
        statement.bindLong(3, value.getSessionResumedCount());
        statement.bindLong(4, value.getSessionStartTime());
        // A session that has not ended yet keeps a null end time, so NULL is bound instead of
        // unboxing the Long, which would throw.
        if (value.getSessionEndTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getSessionEndTime());
        }
        if (value.getSessionTotalTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSessionTotalTime());
        }
      }
    };
    this.__updateAdapterOfSessionManagementInfo = new EntityDeletionOrUpdateAdapter<SessionManagementInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id appears both in SET and in the WHERE clause, bound from the same getter. The
        // update therefore rewrites the row in place and can never change its key.
        return "UPDATE OR ABORT `session_management` SET `sessionId` = ?,`sessionCount` = ?,`sessionResumedCount` = ?,`sessionStartTime` = ?,`sessionEndTime` = ?,`sessionTotalTime` = ? WHERE `sessionId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SessionManagementInfo value) {
        statement.bindString(1, value.getSessionId());
        statement.bindLong(2, value.getSessionCount());
        statement.bindLong(3, value.getSessionResumedCount());
        statement.bindLong(4, value.getSessionStartTime());
        if (value.getSessionEndTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getSessionEndTime());
        }
        if (value.getSessionTotalTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSessionTotalTime());
        }
        // Placeholder 7 feeds the WHERE clause. If no stored row has this id, the update changes
        // nothing and raises no error.
        statement.bindString(7, value.getSessionId());
      }
    };
  }

  @Override
  public Object insertSession(final SessionManagementInfo session,
      final Continuation<? super Unit> continuation) {
    return ComposeUiHelpers.executeInTransaction(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Each call gets its own transaction, and a failure before setTransactionSuccessful is
        // rolled back by endTransaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSessionManagementInfo.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSession(final SessionManagementInfo session,
      final Continuation<? super Unit> continuation) {
    return ComposeUiHelpers.executeInTransaction(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity. Its affected-row count is not used here.
          __updateAdapterOfSessionManagementInfo.handle(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCurrentSession(final Continuation<? super SessionManagementInfo> continuation) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // Picks the single row with the largest sessionCount. For example, with stored counts 3, 7 and
    // 5, the row with 7 is returned.
    final String _sql = "SELECT * FROM session_management ORDER BY sessionCount DESC LIMIT 1;";
    final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike the LiveData queries in this package, this is a one-shot read with a suspend-style
    // return. The statement therefore does not need to outlive a single run.
    return ComposeUiHelpers.executeWithCancellation(__db, _cancellationSignal, new Callable<SessionManagementInfo>() {
      @Override
      public SessionManagementInfo call() throws Exception {
        final Cursor _cursor = UiHelper.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfSessionId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfSessionCount = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "sessionCount");
          final int _cursorIndexOfSessionResumedCount = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "sessionResumedCount");
          final int _cursorIndexOfSessionStartTime = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "sessionStartTime");
          final int _cursorIndexOfSessionEndTime = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "sessionEndTime");
          final int _cursorIndexOfSessionTotalTime = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "sessionTotalTime");
          final SessionManagementInfo _result;
          // An empty table yields null rather than a default session.
          if(_cursor.moveToFirst()) {
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final int _tmpSessionCount;
            _tmpSessionCount = _cursor.getInt(_cursorIndexOfSessionCount);
            final int _tmpSessionResumedCount;
            _tmpSessionResumedCount = _cursor.getInt(_cursorIndexOfSessionResumedCount);
            final long _tmpSessionStartTime;
            _tmpSessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime);
            final Long _tmpSessionEndTime;
            // isNull is checked before reading, so a stored NULL comes back as a null Long instead
            // of getLong's 0.
            if (_cursor.isNull(_cursorIndexOfSessionEndTime)) {
              _tmpSessionEndTime = null;
            } else {
              _tmpSessionEndTime = _cursor.getLong(_cursorIndexOfSessionEndTime);
            }
            final Long _tmpSessionTotalTime;
            if (_cursor.isNull(_cursorIndexOfSessionTotalTime)) {
              _tmpSessionTotalTime = null;
            } else {
              _tmpSessionTotalTime = _cursor.getLong(_cursorIndexOfSessionTotalTime);
            }
            _result = new SessionManagementInfo(_tmpSessionId,_tmpSessionCount,_tmpSessionResumedCount,_tmpSessionStartTime,_tmpSessionEndTime,_tmpSessionTotalTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after its single use, in the same finally that closes
          // the cursor, so both are freed even if reading throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
