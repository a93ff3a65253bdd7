/*
 * Persists candidate feedback options in the candidate_feedback_options table through Room. The
 * constructor prepares an INSERT OR REPLACE adapter and a shared DELETE statement, both reused
 * across calls. deleteAll and insert each run their statement in a transaction inside a Callable.
 * getFeedbackOptions wraps a pooled SELECT in FeedbackOptionsCallable. All three pass their
 * Callable and the Continuation to RoomDaoHelpers and return that call's result.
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

public final class CandidateFeedbackOptionsDao_Impl implements CandidateFeedbackOptionsDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfCandidateFeedbackOptions;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Reads the whole table once and then releases its pooled statement, so each
     * getFeedbackOptions call builds a fresh instance.
     */
    class FeedbackOptionsCallable implements Callable<List<CandidateFeedbackOptions>> {
        final RoomSQLiteQuery _statement;

        FeedbackOptionsCallable(RoomSQLiteQuery statement) {
            this._statement = statement;
        }

        @Override // java.util.concurrent.Callable
        public List<CandidateFeedbackOptions> call() throws Exception {
            Cursor query = o6.b_2.M(CandidateFeedbackOptionsDao_Impl.this.__db, this._statement);
            try {
                int optionIdIndex = RoomDaoHelpers.u(query, "optionId");
                int labelIndex = RoomDaoHelpers.u(query, "label");
                // Presized to the row count; a table with no rows gives an empty list.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // optionId and label may each be NULL, and a NULL column becomes a null field.
                    arrayList.add(new CandidateFeedbackOptions(query.isNull(optionIdIndex) ? null : Integer.valueOf(query.getInt(optionIdIndex)), query.isNull(labelIndex) ? null : query.getString(labelIndex)));
                }
                return arrayList;
            } finally {
                query.close();
                // Released after the close in finally, so the statement returns to the pool even
                // if building a row throws.
                this._statement.release();
            }
        }
    }

    public CandidateFeedbackOptionsDao_Impl(@NonNull final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCandidateFeedbackOptions = new EntityInsertionAdapter(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object entity) {
                bind(supportSQLiteStatement, (CandidateFeedbackOptions) entity);
            }

            @NonNull
            @Override
            public String createQuery() {
                // A row that clashes on a key is replaced, so inserting a refreshed list
                // overwrites older labels rather than failing.
                return "INSERT OR REPLACE INTO `candidate_feedback_options` (`optionId`,`label`) VALUES (?,?)";
            }

            // Parameter 1 is optionId widened from Integer to long, and parameter 2 is label; a
            // null becomes SQL NULL.
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull CandidateFeedbackOptions candidateFeedbackOptions) {
                if (candidateFeedbackOptions.getOptionId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, (long) candidateFeedbackOptions.getOptionId().intValue());
                }
                if (candidateFeedbackOptions.getLabel() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, candidateFeedbackOptions.getLabel());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM candidate_feedback_options";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return RoomDaoHelpers.q(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it is handed back whether the delete commits or rolls back.
                SupportSQLiteStatement acquire = CandidateFeedbackOptionsDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    CandidateFeedbackOptionsDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        CandidateFeedbackOptionsDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CandidateFeedbackOptionsDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    CandidateFeedbackOptionsDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getFeedbackOptions(Continuation<? super List<CandidateFeedbackOptions>> continuation) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // Each call acquires a new zero-argument query from the pool, and the callable releases it
        // after one read.
        return RoomDaoHelpers.p(this.__db, new CancellationSignal(), new FeedbackOptionsCallable(androidx.room.RoomSQLiteQuery.acquire("SELECT * from candidate_feedback_options", 0)), continuation);
    }

    @Override
    public Object insert(final Iterable<CandidateFeedbackOptions> iterable, Continuation<? super Unit> continuation) {
        return RoomDaoHelpers.q(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                CandidateFeedbackOptionsDao_Impl.this.__db.beginTransaction();
                try {
                    // Every item is written under one transaction. An exception from any insert
                    // skips setTransactionSuccessful, so none are kept.
                    CandidateFeedbackOptionsDao_Impl.this.__insertionAdapterOfCandidateFeedbackOptions.insert(iterable);
                    CandidateFeedbackOptionsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CandidateFeedbackOptionsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
