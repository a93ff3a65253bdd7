package com.lanletra.recruiter.data.entities.metadata;

import V3.D_2;
import V3.H_2;
import V3.k_2;
import V3.y_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import b4.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.ui.compose3.b_2;

public final class EnglishLevelDao_Impl implements EnglishLevelDao {
    private final y_2 __db;

    private final k_2 __insertionAdapterOfEnglishLevel;

    private final H_2 __preparedStmtOfDeleteAll;

    class FindAllCallable implements Callable<List<EnglishLevel>> {
        final D_2 _statement;

        FindAllCallable(D_2 statement) {
            this._statement = statement;
        }

        @Override // java.util.concurrent.Callable
        public List<EnglishLevel> call() throws Exception {
            Cursor query = o6.b_2.M(EnglishLevelDao_Impl.this.__db, this._statement);
            try {
                int labelIndex = b_2.u(query, "label");
                ArrayList arrayList = new ArrayList(query.getCount());
                // label is read with no null check, and a cursor with no rows gives an empty list.
                while (query.moveToNext()) {
                    arrayList.add(new EnglishLevel(query.getString(labelIndex)));
                }
                return arrayList;
            } finally {
                // The cursor is closed and the statement released even on failure.
                query.close();
                this._statement.g();
            }
        }
    }

    public EnglishLevelDao_Impl(@NonNull final y_2 database) {
        this.__db = database;
        this.__insertionAdapterOfEnglishLevel = new k_2(database) {
            @Override
            public void bind(@NonNull f_2 supportSQLiteStatement, @NonNull Object entity) {
                bind(supportSQLiteStatement, (EnglishLevel) entity);
            }

            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `english_level` (`label`) VALUES (?)";
            }

            // The label is the only column and is bound at position 1 without a null branch.
            public void bind(@NonNull f_2 supportSQLiteStatement, @NonNull EnglishLevel englishLevel) {
                supportSQLiteStatement.f(1, englishLevel.getLabel());
            }
        };
        this.__preparedStmtOfDeleteAll = new H_2(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM qualification";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return b_2.q(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired outside the bracket and released in the outer finally,
                // even if h() throws.
                f_2 acquire = EnglishLevelDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    EnglishLevelDao_Impl.this.__db.c();
                    try {
                        // p() follows h() only on normal return. k() always runs.
                        acquire.h();
                        EnglishLevelDao_Impl.this.__db.p();
                        return Unit.INSTANCE;
                    } finally {
                        EnglishLevelDao_Impl.this.__db.k();
                    }
                } finally {
                    EnglishLevelDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object findAll(Continuation<? super List<EnglishLevel>> continuation) {
        TreeMap pool = D_2.w;
        // Count 0 matches the SQL, which has no ? placeholders.
        return b_2.p(this.__db, new CancellationSignal(), new FindAllCallable(r8.f_2.i(0, "SELECT * from qualification")), continuation);
    }

    @Override
    public Object insert(final Iterable<EnglishLevel> iterable, Continuation<? super Unit> continuation) {
        return b_2.q(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                EnglishLevelDao_Impl.this.__db.c();
                try {
                    // The whole iterable is written inside one bracket. An empty iterable writes
                    // nothing but still calls c(), p() and k().
                    EnglishLevelDao_Impl.this.__insertionAdapterOfEnglishLevel.insert(iterable);
                    EnglishLevelDao_Impl.this.__db.p();
                    return Unit.INSTANCE;
                } finally {
                    EnglishLevelDao_Impl.this.__db.k();
                }
            }
        }, continuation);
    }
}
