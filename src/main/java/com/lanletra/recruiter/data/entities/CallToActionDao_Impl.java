package com.lanletra.recruiter.data.entities;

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

import o6.b_2;

public final class CallToActionDao_Impl implements CallToActionDao {
    private final y_2 __db;

    private final k_2 __insertionAdapterOfCallToAction;

    private final H_2 __preparedStmtOfDeleteAll;

    class AllCallToActionsCallable implements Callable<List<CallToAction>> {
        final D_2 _statement;

        AllCallToActionsCallable(D_2 statement) {
            this._statement = statement;
        }

        @Override // java.util.concurrent.Callable
        public List<CallToAction> call() throws Exception {
            Cursor query = b_2.M(CallToActionDao_Impl.this.__db, this._statement);
            try {
                int idIndex = nd.b_2.u(query, "id");
                int labelIndex = nd.b_2.u(query, "label");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // A NULL id or label gives a null field. Column lookup is by name.
                    arrayList.add(new CallToAction(query.isNull(idIndex) ? null : Integer.valueOf(query.getInt(idIndex)), query.isNull(labelIndex) ? null : query.getString(labelIndex)));
                }
                return arrayList;
            } finally {
                // The cursor is closed first, then the statement is released, once per call, even
                // on exceptions.
                query.close();
                this._statement.g();
            }
        }
    }

    public CallToActionDao_Impl(@NonNull final y_2 database) {
        this.__db = database;
        this.__insertionAdapterOfCallToAction = new k_2(database) {
            @Override
            public void bind(@NonNull f_2 supportSQLiteStatement, @NonNull Object entity) {
                bind(supportSQLiteStatement, (CallToAction) entity);
            }

            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CallToAction` (`id`,`label`) VALUES (?,?)";
            }

            // Positions 1 and 2 follow the column order in createQuery(). The Integer id is
            // widened to long, so every int fits.
            public void bind(@NonNull f_2 supportSQLiteStatement, @NonNull CallToAction callToAction) {
                if (callToAction.getId() == null) {
                    supportSQLiteStatement.y(1);
                } else {
                    supportSQLiteStatement.n(1, (long) callToAction.getId().intValue());
                }
                if (callToAction.getLabel() == null) {
                    supportSQLiteStatement.y(2);
                } else {
                    supportSQLiteStatement.f(2, callToAction.getLabel());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new H_2(database) {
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
        TreeMap pool = D_2.w;
        return nd.b_2.p(this.__db, new CancellationSignal(), new AllCallToActionsCallable(r8.f_2.i(0, "SELECT * FROM CallToAction")), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return nd.b_2.q(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                // The statement is taken before the c()/k() bracket, and the outer finally hands
                // it back even if h() or k() throws.
                f_2 acquire = CallToActionDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    CallToActionDao_Impl.this.__db.c();
                    try {
                        // p() runs only when h() returns normally. k() always runs.
                        acquire.h();
                        CallToActionDao_Impl.this.__db.p();
                        return Unit.INSTANCE;
                    } finally {
                        CallToActionDao_Impl.this.__db.k();
                    }
                } finally {
                    CallToActionDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public CallToAction getCallToAction(int id) {
        TreeMap pool = D_2.w;
        // There is one ? placeholder, hence count 1 and bind position 1.
        D_2 statement = r8.f_2.i(1, "SELECT * FROM CallToAction where id=?");
        statement.n(1, (long) id);
        this.__db.b();
        CallToAction callToAction = null;
        Cursor query = b_2.M(this.__db, statement);
        try {
            int idIndex = nd.b_2.u(query, "id");
            int labelIndex = nd.b_2.u(query, "label");
            // Only the first row is read. If no row matches, null is returned.
            if (query.moveToFirst()) {
                Integer callToActionId = query.isNull(idIndex) ? null : Integer.valueOf(query.getInt(idIndex));
                String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                callToAction = new CallToAction(callToActionId, label);
            }
            return callToAction;
        } finally {
            query.close();
            statement.g();
        }
    }

    @Override
    public Object insert(final Iterable<CallToAction> iterable, Continuation<? super Unit> continuation) {
        return nd.b_2.q(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                CallToActionDao_Impl.this.__db.c();
                try {
                    // The whole iterable goes inside one c()/p()/k() bracket. An empty iterable
                    // still runs the bracket with no rows written.
                    CallToActionDao_Impl.this.__insertionAdapterOfCallToAction.insert(iterable);
                    CallToActionDao_Impl.this.__db.p();
                    return Unit.INSTANCE;
                } finally {
                    CallToActionDao_Impl.this.__db.k();
                }
            }
        }, continuation);
    }
}
