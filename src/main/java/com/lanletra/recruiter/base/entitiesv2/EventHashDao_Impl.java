/*
 * Implements EventHashDao over a Room database with three operations: insert stores one EventHash,
 * deleteAll empties the eventHash table, and searchHash looks up a row by its hash string. The
 * insertion adapter and the shared delete statement are built once in the constructor and reused
 * by every call. Writes run inside an explicit transaction, and the lookup runs with a
 * CancellationSignal. Each runs through a ComposeUiHelpers call that also receives the caller's
 * continuation.
 */
package com.lanletra.recruiter.base.entitiesv2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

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

public final class EventHashDao_Impl implements EventHashDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfEventHash;
    /**
     * Holds one compiled DELETE statement that deleteAll borrows with acquire and must give back
     * with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public EventHashDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventHash = new EntityInsertionAdapter<EventHash>(__db) {
            @NonNull
            public String createQuery() {
                // OR ABORT means a row that breaks a unique or primary key constraint makes the
                // insert throw instead of replacing the existing row.
                return "INSERT OR ABORT INTO `eventHash` (`dataId`,`hash`) VALUES (?,?)";
            }

            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EventHash value) {
                // A null dataId is stored as SQL NULL; the hash has no null branch.
                if (value.getDataId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getDataId());
                }
                statement.bindString(2, value.getHash());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @NonNull
            public String createQuery() {
                return "DELETE FROM eventHash";
            }
        };
    }

    @Override
    public Object insert(final EventHash eventHash, final Continuation<? super Unit> continuation) {
        return ComposeUiHelpers.executeInTransaction(__db, new Callable<Unit>() {
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEventHash.insert(eventHash);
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
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts and released in the
                // outer finally, so it is handed back even if beginTransaction or the delete
                // throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The number of deleted rows is not used; on an empty table this just
                        // commits a transaction that changed nothing.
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
    public Object searchHash(final String hash, final Continuation<? super EventHash> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // One argument slot, filled at index 1 with the hash to search for.
        final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(1, "SELECT * FROM eventHash WHERE hash=?");
        int _argIndex = 1;
        _statement.bindString(_argIndex, hash);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return ComposeUiHelpers.executeWithCancellation(__db, _cancellationSignal, new Callable<EventHash>() {
            public EventHash call() throws Exception {
                final Cursor _cursor = UiHelper.queryCursor(__db, _statement);
                try {
                    // Columns are found by name rather than by fixed position, since the query
                    // selects every column with *.
                    final int _cursorIndexOfDataId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "dataId");
                    final int _cursorIndexOfHash = ComposeUiHelpers.getColumnIndexOrThrow(_cursor, "hash");
                    final EventHash _result;
                    // Only the first matching row becomes an EventHash; if several rows share the
                    // hash the rest are ignored, and if none match the result is null.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpDataId;
                        if (_cursor.isNull(_cursorIndexOfDataId)) {
                            _tmpDataId = null;
                        } else {
                            _tmpDataId = _cursor.getLong(_cursorIndexOfDataId);
                        }
                        final String _tmpHash;
                        // hash is read without a null check, unlike dataId.
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _result = new EventHash(_tmpDataId, _tmpHash);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing and releasing in finally returns the pooled query even when mapping
                    // the row throws.
                    _cursor.close();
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
