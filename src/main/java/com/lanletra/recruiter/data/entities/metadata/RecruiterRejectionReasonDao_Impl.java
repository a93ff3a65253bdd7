/*
 * Room data-access code for recruiter_reject_reasons, whose rows pair a nullable optionId with a
 * nullable label. The constructor builds an insert adapter that maps Java nulls to SQL NULL, plus
 * a shared DELETE. insert and deleteAll pass a transactional Callable and the caller's
 * Continuation to RoomDaoHelpers.q. Unlike the LiveData-based metadata DAOs, getFeedbackOptions is
 * a one-shot read passed with a CancellationSignal to RoomDaoHelpers.p, and it releases its query
 * as soon as the read ends.
 */
package com.lanletra.recruiter.data.entities.metadata;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.ui.compose3.RoomDaoHelpers;

public final class RecruiterRejectionReasonDao_Impl implements RecruiterRejectionReasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecruiterRejectReason> __insertionAdapterOfRecruiterRejectReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecruiterRejectionReasonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecruiterRejectReason = new EntityInsertionAdapter<RecruiterRejectReason>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Two parameters in column order: the first is optionId and the second is label. On a
        // unique-constraint conflict the stored row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `recruiter_reject_reasons` (`optionId`,`label`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecruiterRejectReason entity) {
        // Both fields can be null, so each is checked and bound as SQL NULL when absent. For an
        // entity with optionId 7 and no label, the statement gets 7 in position 1 and NULL in
        // position 2.
        if (entity.getOptionId() == null) {
          statement.bindNull(1);
        } else {
          // The Integer optionId is unboxed and widened to a long for binding.
          statement.bindLong(1, entity.getOptionId());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLabel());
        }
      }
    };
    // Compiled once and lent out by acquire, so each deleteAll reuses the same DELETE.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM recruiter_reject_reasons";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Iterable<RecruiterRejectReason> list,
      final Continuation<? super kotlin.Unit> continuation) {
    return RoomDaoHelpers.q(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Every reason in the list is written in one transaction. If any insert throws before
        // setTransactionSuccessful, endTransaction rolls back, so a partly written list is never
        // kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecruiterRejectReason.insert(list);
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
        // The statement is taken before the transaction begins and given back in the outer
        // finally, even when the delete or the commit throws.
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
  public Object getFeedbackOptions(
      final Continuation<? super List<RecruiterRejectReason>> continuation) {
    final TreeMap pool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * from recruiter_reject_reasons";
    final RoomSQLiteQuery _statement = r8.f_2.i(0, _sql);
    // A fresh signal per call lets this one read be cancelled on its own.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomDaoHelpers.p(__db, _cancellationSignal, new Callable<List<RecruiterRejectReason>>() {
      @Override
      @NonNull
      public List<RecruiterRejectReason> call() throws Exception {
        final Cursor _cursor = o6.b_2.M(__db, _statement);
        try {
          // Both column positions are looked up by name once, before the loop, instead of being
          // assumed from SELECT * order.
          final int _cursorIndexOfOptionId = RoomDaoHelpers.u(_cursor, "optionId");
          final int _cursorIndexOfLabel = RoomDaoHelpers.u(_cursor, "label");
          final List<RecruiterRejectReason> _result = new ArrayList<RecruiterRejectReason>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecruiterRejectReason _item;
            final Integer _tmpOptionId;
            // A NULL optionId must be caught with isNull first, because getInt would read it as 0,
            // so a stored NULL comes back as null and not as option 0.
            if (_cursor.isNull(_cursorIndexOfOptionId)) {
              _tmpOptionId = null;
            } else {
              _tmpOptionId = _cursor.getInt(_cursorIndexOfOptionId);
            }
            final String _tmpLabel;
            // The label gets the same check, so a NULL column becomes a null label.
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item = new RecruiterRejectReason(_tmpOptionId,_tmpLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so it is released right after the cursor is closed in the
          // same finally, unlike the LiveData DAOs, which hold it until finalize.
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed: the Integer and String fields map to SQLite types directly.
    return Collections.emptyList();
  }
}
