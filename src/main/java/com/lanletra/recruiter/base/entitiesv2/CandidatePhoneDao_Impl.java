/*
 * Implements CandidatePhoneDao over a Room database. The constructor builds one insertion adapter;
 * insert writes a single CandidatePhone inside a transaction, and getPhoneById reads the phone
 * column for one user id. Each method passes its work and the caller's continuation to a
 * ComposeUiHelpers call and returns whatever that call returns.
 */
package com.lanletra.recruiter.base.entitiesv2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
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

public final class CandidatePhoneDao_Impl implements CandidatePhoneDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfCandidatePhone;

    public CandidatePhoneDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCandidatePhone = new EntityInsertionAdapter<CandidatePhone>(__db) {
            @NonNull
            public String createQuery() {
                // OR REPLACE makes a row that breaks a unique or primary key constraint overwrite
                // the existing row instead of failing.
                return "INSERT OR REPLACE INTO `CandidatePhone` (`userId`,`phone`) VALUES (?,?)";
            }

            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CandidatePhone value) {
                statement.bindString(1, value.getUserId());
                // phone may be null and is then stored as SQL NULL; userId has no null branch.
                if (value.getPhone() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPhone());
                }
            }
        };
    }

    @Override
    public Object insert(final CandidatePhone candidatePhone,
                         final Continuation<? super Unit> continuation) {
        return ComposeUiHelpers.executeInTransaction(__db, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The insert is committed only if it returns normally; if it throws,
                // endTransaction in the finally block ends the transaction without
                // setTransactionSuccessful, so nothing is written.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCandidatePhone.insert(candidatePhone);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPhoneById(final String userId, final Continuation<? super String> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The pooled query has one argument slot, and SQLite arguments are 1-based, so userId is
        // bound at index 1.
        final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(1, "Select phone from CandidatePhone where userId=?");
        int _argIndex = 1;
        _statement.bindString(_argIndex, userId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return ComposeUiHelpers.executeWithCancellation(__db, _cancellationSignal, new Callable<String>() {
            public String call() throws Exception {
                final Cursor _cursor = UiHelper.queryCursor(__db, _statement);
                try {
                    final String _result;
                    // Only the first row is read. No matching row and a row whose phone is NULL
                    // both give null, so the caller cannot tell them apart.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both steps sit in finally, so the cursor is closed and the pooled query is
                    // released even when reading throws; the statement is used once per call.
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
