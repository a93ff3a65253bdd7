/*
 * Room data access for JobCertificateShown rows, which are keyed by a job id and carry a shown
 * flag. insert writes one row inside a transaction. findById exposes the row for a job as LiveData
 * that refreshes when the table changes. Both share the database handle in __db, and the insert
 * statement is prepared once in the constructor.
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

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import o6.UiHelper;

import drawer.DrawerItemsContent;

public final class JobCertificateShownDao_Impl implements JobCertificateShownDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JobCertificateShown> __insertionAdapterOfJobCertificateShown;

  public JobCertificateShownDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobCertificateShown = new EntityInsertionAdapter<JobCertificateShown>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a row that conflicts on a unique or primary key makes the insert throw.
        // Existing rows are never replaced through this path.
        return "INSERT OR ABORT INTO `JobCertificateShown` (`jobId`,`isShown`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final JobCertificateShown value) {
        statement.bindLong(1, value.getJobId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        _tmp = value.isShown() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public Object insert(final JobCertificateShown shown,
      final Continuation<? super Unit> continuation) {
    return ComposeUiHelpers.executeInTransaction(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, endTransaction in the finally rolls it back, because
        // setTransactionSuccessful was never reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfJobCertificateShown.insert(shown);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<JobCertificateShown> findById(final long jobId) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "Select * from JobCertificateShown where jobId=?";
    final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(1, _sql);
    int _argIndex = 1;
    // The job id is bound once, when the LiveData is created. To watch a different job, the caller
    // needs a new findById call.
    _statement.bindLong(_argIndex, jobId);
    // The tracker re-runs the query on any change to the JobCertificateShown table, not only on
    // changes to this job's row.
    return __db.getInvalidationTracker().createLiveData(new String[] {"JobCertificateShown"}, new Callable<JobCertificateShown>() {
      @Override
      public JobCertificateShown call() throws Exception {
        final Cursor _cursor = UiHelper.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfJobId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfIsShown = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "isShown");
          final JobCertificateShown _result;
          // Only the first matching row is read. If no row exists for the job, the LiveData emits
          // null.
          if(_cursor.moveToFirst()) {
            final long _tmpJobId;
            _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
            final boolean _tmpIsShown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShown);
            // Any nonzero stored value counts as shown. For example, 1 and 2 both give true, and
            // only 0 gives false.
            _tmpIsShown = _tmp != 0;
            _result = new JobCertificateShown(_tmpJobId,_tmpIsShown);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query object is reused across re-runs, so it is released only when the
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
