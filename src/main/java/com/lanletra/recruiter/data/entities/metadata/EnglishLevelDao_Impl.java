/*
 * Stores English level labels in the english_level table through Room, where label is the only
 * column. The constructor prepares an INSERT OR REPLACE adapter and a shared DELETE statement, and
 * every call reuses them. insert and deleteAll run their statement in a transaction inside a
 * Callable. findAll wraps a pooled SELECT in FindAllCallable. Each passes its Callable and the
 * Continuation to RoomDaoHelpers and returns that call's result.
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

public final class EnglishLevelDao_Impl implements EnglishLevelDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfEnglishLevel;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * One-shot reader: after its single run it closes the cursor and releases the pooled
     * statement.
     */
    class FindAllCallable implements Callable<List<EnglishLevel>> {
        final RoomSQLiteQuery _statement;

        FindAllCallable(RoomSQLiteQuery statement) {
            this._statement = statement;
        }

        @Override // java.util.concurrent.Callable
        public List<EnglishLevel> call() throws Exception {
            Cursor query = o6.b_2.M(EnglishLevelDao_Impl.this.__db, this._statement);
            try {
                int labelIndex = RoomDaoHelpers.u(query, "label");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // label is read with no null check, matching the insert, which always binds it
                    // as a string.
                    arrayList.add(new EnglishLevel(query.getString(labelIndex)));
                }
                return arrayList;
            } finally {
                query.close();
                this._statement.release();
            }
        }
    }

    public EnglishLevelDao_Impl(@NonNull final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfEnglishLevel = new EntityInsertionAdapter(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object entity) {
                bind(supportSQLiteStatement, (EnglishLevel) entity);
            }

            @NonNull
            @Override
            public String createQuery() {
                // A row that clashes on a key is replaced instead of aborting the batch.
                return "INSERT OR REPLACE INTO `english_level` (`label`) VALUES (?)";
            }

            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull EnglishLevel englishLevel) {
                // There is no null branch, so callers must pass EnglishLevel objects that have a
                // label.
                supportSQLiteStatement.bindString(1, englishLevel.getLabel());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM english_level";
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
                // The outer finally hands back the shared statement even when the transaction
                // fails. The inner finally ends the transaction, which rolls back unless the
                // delete succeeded.
                SupportSQLiteStatement acquire = EnglishLevelDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    EnglishLevelDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        EnglishLevelDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        EnglishLevelDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    EnglishLevelDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object findAll(Continuation<? super List<EnglishLevel>> continuation) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // Each call acquires a new pooled query, and FindAllCallable releases it after reading.
        return RoomDaoHelpers.p(this.__db, new CancellationSignal(), new FindAllCallable(androidx.room.RoomSQLiteQuery.acquire("SELECT * from english_level", 0)), continuation);
    }

    @Override
    public Object insert(final Iterable<EnglishLevel> iterable, Continuation<? super Unit> continuation) {
        return RoomDaoHelpers.q(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                EnglishLevelDao_Impl.this.__db.beginTransaction();
                try {
                    // All labels are written in one transaction, so a failure partway through
                    // keeps none of them.
                    EnglishLevelDao_Impl.this.__insertionAdapterOfEnglishLevel.insert(iterable);
                    EnglishLevelDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EnglishLevelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
