/*
 * Reads, replaces and clears CallToAction rows through Room. The list query and both writes run
 * through CoroutinesRoom.execute and deliver their result via the Continuation, while
 * getCallToAction blocks the calling thread. The constructor prepares an INSERT OR REPLACE adapter
 * and a shared DELETE statement, and every call reuses them. Each query acquires a pooled
 * RoomSQLiteQuery and releases it once its cursor is closed. Both writes run inside a transaction,
 * so a failure leaves the table unchanged.
 */
package com.lanletra.recruiter.data.entities;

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


public final class CallToActionDao_Impl implements CallToActionDao {
    private final RoomDatabase __db;

    /**
     * Compiled once and reused; binds id and label to parameters 1 and 2.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCallToAction;

    /**
     * Reusable DELETE statement; every acquire must be paired with a release so it can be handed
     * out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * One-shot reader for all; the coroutine runs it only once, so it releases the pooled
     * statement in finally.
     */
    class AllCallToActionsCallable implements Callable<List<CallToAction>> {
        final RoomSQLiteQuery _statement;

        AllCallToActionsCallable(RoomSQLiteQuery statement) {
            this._statement = statement;
        }

        @Override // java.util.concurrent.Callable
        public List<CallToAction> call() throws Exception {
            Cursor query = androidx.room.util.DBUtil.query(CallToActionDao_Impl.this.__db, this._statement, false, null);
            try {
                int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "label");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // Both columns may be NULL, so for each row id is boxed as an Integer or left
                    // null.
                    arrayList.add(new CallToAction(query.isNull(idIndex) ? null : Integer.valueOf(query.getInt(idIndex)), query.isNull(labelIndex) ? null : query.getString(labelIndex)));
                }
                return arrayList;
            } finally {
                query.close();
                // Releasing after the close returns the statement to the pool even when reading a
                // row fails.
                this._statement.release();
            }
        }
    }

    public CallToActionDao_Impl(@NonNull final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCallToAction = new EntityInsertionAdapter(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object entity) {
                bind(supportSQLiteStatement, (CallToAction) entity);
            }

            @NonNull
            @Override
            public String createQuery() {
                // OR REPLACE: a row that clashes on a key is removed and the new row is written in
                // its place. Re-inserting a fetched list therefore updates it rather than failing.
                return "INSERT OR REPLACE INTO `CallToAction` (`id`,`label`) VALUES (?,?)";
            }

            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull CallToAction callToAction) {
                if (callToAction.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    // The Integer id is widened to long for SQLite; for example, 7 binds as 7L.
                    supportSQLiteStatement.bindLong(1, (long) callToAction.getId().intValue());
                }
                if (callToAction.getLabel() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, callToAction.getLabel());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM CallToAction";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object all(Continuation<? super List<CallToAction>> continuation) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // false runs the read outside a transaction; the new CancellationSignal lets coroutine
        // cancellation abort the query.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new AllCallToActionsCallable(androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CallToAction", 0)), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // true tells CoroutinesRoom.execute that this work is a write transaction.
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                // The outer try returns the shared statement in every case. The inner try ends the
                // transaction, which rolls back if the delete threw before
                // setTransactionSuccessful.
                SupportSQLiteStatement acquire = CallToActionDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    CallToActionDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        CallToActionDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallToActionDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    CallToActionDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public CallToAction getCallToAction(int id) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CallToAction where id=?", 1);
        statement.bindLong(1, (long) id);
        this.__db.assertNotSuspendingTransaction();
        CallToAction callToAction = null;
        Cursor query = androidx.room.util.DBUtil.query(this.__db, statement, false, null);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "label");
            // Only moveToFirst is used, so if several rows share the id, the first one returned
            // wins.
            if (query.moveToFirst()) {
                Integer callToActionId = query.isNull(idIndex) ? null : Integer.valueOf(query.getInt(idIndex));
                String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                callToAction = new CallToAction(callToActionId, label);
            }
            return callToAction;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override
    public Object insert(final Iterable<CallToAction> iterable, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                CallToActionDao_Impl.this.__db.beginTransaction();
                try {
                    // All items go in under one transaction, so if any insert throws, none of them
                    // are kept.
                    CallToActionDao_Impl.this.__insertionAdapterOfCallToAction.insert(iterable);
                    CallToActionDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallToActionDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
