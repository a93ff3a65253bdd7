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

public final class CandidateFeedbackOptionsDao_Impl implements CandidateFeedbackOptionsDao {
    private final y_2 __db;

    private final k_2 __insertionAdapterOfCandidateFeedbackOptions;

    private final H_2 __preparedStmtOfDeleteAll;

    class FeedbackOptionsCallable implements Callable<List<CandidateFeedbackOptions>> {
        final D_2 _statement;

        FeedbackOptionsCallable(D_2 statement) {
            this._statement = statement;
        }

        @Override // java.util.concurrent.Callable
        public List<CandidateFeedbackOptions> call() throws Exception {
            // Columns are found by name. A NULL optionId or label becomes a null field.
            Cursor query = o6.b_2.M(CandidateFeedbackOptionsDao_Impl.this.__db, this._statement);
            try {
                int optionIdIndex = b_2.u(query, "optionId");
                int labelIndex = b_2.u(query, "label");
                // The list is sized to the row count. No rows gives an empty list.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    arrayList.add(new CandidateFeedbackOptions(query.isNull(optionIdIndex) ? null : Integer.valueOf(query.getInt(optionIdIndex)), query.isNull(labelIndex) ? null : query.getString(labelIndex)));
                }
                return arrayList;
            } finally {
                // The cursor is closed and the statement released even when reading throws.
                query.close();
                this._statement.g();
            }
        }
    }

    public CandidateFeedbackOptionsDao_Impl(@NonNull final y_2 database) {
        this.__db = database;
        this.__insertionAdapterOfCandidateFeedbackOptions = new k_2(database) {
            @Override
            public void bind(@NonNull f_2 supportSQLiteStatement, @NonNull Object entity) {
                bind(supportSQLiteStatement, (CandidateFeedbackOptions) entity);
            }

            @NonNull
            @Override
            public String createQuery() {
                // Rows clashing on a key are replaced rather than rejected.
                return "INSERT OR REPLACE INTO `candidate_feedback_options` (`optionId`,`label`) VALUES (?,?)";
            }

            // Positions 1 and 2 follow (`optionId`,`label`) in createQuery(). The Integer optionId
            // is widened to long.
            public void bind(@NonNull f_2 supportSQLiteStatement, @NonNull CandidateFeedbackOptions candidateFeedbackOptions) {
                if (candidateFeedbackOptions.getOptionId() == null) {
                    supportSQLiteStatement.y(1);
                } else {
                    supportSQLiteStatement.n(1, (long) candidateFeedbackOptions.getOptionId().intValue());
                }
                if (candidateFeedbackOptions.getLabel() == null) {
                    supportSQLiteStatement.y(2);
                } else {
                    supportSQLiteStatement.f(2, candidateFeedbackOptions.getLabel());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new H_2(database) {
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
        return b_2.q(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired before the bracket and always released by the outer
                // finally.
                f_2 acquire = CandidateFeedbackOptionsDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    CandidateFeedbackOptionsDao_Impl.this.__db.c();
                    try {
                        // p() is reached only if h() does not throw. k() runs regardless.
                        acquire.h();
                        CandidateFeedbackOptionsDao_Impl.this.__db.p();
                        return Unit.INSTANCE;
                    } finally {
                        CandidateFeedbackOptionsDao_Impl.this.__db.k();
                    }
                } finally {
                    CandidateFeedbackOptionsDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getFeedbackOptions(Continuation<? super List<CandidateFeedbackOptions>> continuation) {
        TreeMap pool = D_2.w;
        // Count 0 matches the SQL, which has no placeholders.
        return b_2.p(this.__db, new CancellationSignal(), new FeedbackOptionsCallable(r8.f_2.i(0, "SELECT * from candidate_feedback_options")), continuation);
    }

    @Override
    public Object insert(final Iterable<CandidateFeedbackOptions> iterable, Continuation<? super Unit> continuation) {
        return b_2.q(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                CandidateFeedbackOptionsDao_Impl.this.__db.c();
                try {
                    // All rows share one c()/p()/k() bracket, so p() is skipped if insert() throws
                    // on any row.
                    CandidateFeedbackOptionsDao_Impl.this.__insertionAdapterOfCandidateFeedbackOptions.insert(iterable);
                    CandidateFeedbackOptionsDao_Impl.this.__db.p();
                    return Unit.INSTANCE;
                } finally {
                    CandidateFeedbackOptionsDao_Impl.this.__db.k();
                }
            }
        }, continuation);
    }
}
