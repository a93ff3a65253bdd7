/*
 * Stores and reads TrackingIdApiMaps rows in one SQLite table through Room. Writes use one
 * insertion adapter and one shared delete statement, each run inside an explicit transaction in a
 * Callable that is handed, with the caller's continuation, to
 * ComposeUiHelpers.executeInTransaction. The three reads build a RoomSQLiteQuery, bind their
 * arguments, and map every cursor row back to an entity in a Callable given to
 * ComposeUiHelpers.executeWithCancellation. Insert and the reads share the converters field and
 * the same encodings, so the key list travels as a JSON string and the Boolean sessionDependent as
 * 1, 0 or NULL in both directions.
 */
package com.lanletra.recruiter.base.entitiesv2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.compose3.ComposeUiHelpers;

import app.database.RecruiterTypeConverters;

import drawer.DrawerItemsContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import o6.UiHelper;

/**
 * Each DAO method takes a Continuation as its last parameter and returns the Object produced by
 * the ComposeUiHelpers call it delegates to, passing that continuation along with a Callable that
 * does the database work.
 */
public final class TrackingIdApiMapsDao_Impl implements TrackingIdApiMapsDao {
    /**
     * Database against which both statement holders are built, whose begin/end transaction calls
     * bracket each write, and which is passed to the helpers on every call.
     */
    private final RoomDatabase db;

    /**
     * Built once in the constructor and reused by every insert call; its bind method fixes the
     * column order and the null and Boolean encodings that the read paths undo.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * One converter instance is shared by the insert binding and every read. The key list goes
     * through stringListToJson on write and jsonToStringList on read.
     */
    private final RecruiterTypeConverters converters = new RecruiterTypeConverters();

    /**
     * Reused across deleteAll calls: each call acquires the statement and releases it when done,
     * so the holder can hand the same compiled statement out again.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only prepares the insert and delete statement holders from the given database; no SQL runs
     * until a DAO method's Callable is executed.
     */
    public TrackingIdApiMapsDao_Impl(@NonNull final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<TrackingIdApiMaps>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The six placeholders are filled by bind below in this exact order, so a new
                // column must be added here and in bind at the same index. OR REPLACE makes a row
                // that clashes with a unique or primary-key constraint overwrite the stored row
                // instead of failing the batch.
                return "INSERT OR REPLACE INTO `TrackingIdApiMaps` (`trackingId`,`apiName`,`verb`,`key`,`position`,`sessionDependent`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final TrackingIdApiMaps entity) {
                // trackingId and apiName are bound with no null branch, unlike the four columns
                // after them, so the entity is expected to carry both values.
                statement.bindString(1, entity.getTrackingId());
                statement.bindString(2, entity.getApiName());
                // A missing verb is stored as SQL NULL, which the read paths turn back into a null
                // verb.
                if (entity.getVerb() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVerb());
                }
                final String _tmp;
                // A null key list is stored as SQL NULL without calling the converter; a non-null
                // list becomes a JSON string, and a null result from the converter is also stored
                // as NULL.
                if (entity.getKey() == null) {
                    _tmp = null;
                } else {
                    _tmp = converters.stringListToJson(entity.getKey());
                }
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // position is written as plain text or NULL, with no conversion.
                if (entity.getPosition() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPosition());
                }
                final Integer _tmp_1;
                // The Boolean is stored as an integer: TRUE becomes 1, FALSE becomes 0 and null
                // becomes SQL NULL. The query methods bind their sessionDependent argument the
                // same way, so a stored 1 is found by passing TRUE.
                if (entity.getSessionDependent() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (entity.getSessionDependent() ? 1 : 0);
                }
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
            }
        };
        // Deletes every row of the table, with no WHERE clause.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TrackingIdApiMaps";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final Iterable<TrackingIdApiMaps> items,
                         final Continuation<? super Unit> continuation) {
        // The whole batch runs in one transaction: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of this call, so no partial batch is
        // kept. An empty iterable commits a transaction that changes nothing.
        return ComposeUiHelpers.executeInTransaction(db,
                new Callable<Unit>() {
                    @NonNull
                     @Override
        public Unit call() throws Exception {
            db.beginTransaction();
            try {
                // Each item is bound through the adapter's bind method and run through the INSERT
                // OR REPLACE statement inside the open transaction.
                insertionAdapter.insert(items);
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Runs on success and on failure, so the transaction opened above is always
                // closed; it commits only if setTransactionSuccessful was reached.
                db.endTransaction();
            }
        }
    }, continuation);}

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // Clears the table inside a transaction; on failure the rows stay as they were.
        return ComposeUiHelpers.executeInTransaction(db, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it is handed back even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          db.beginTransaction();
          try {
            // Removes every row in one statement; an already empty table is left unchanged and the
            // call still commits.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<TrackingIdApiMaps>> continuation) {
        // Returns every row of the table, in no stated order, since the query has no ORDER BY.
        final String _sql = "Select * from TrackingIdApiMaps";
        // The count passed with the SQL is 0 because the query has no placeholders; it must match
        // the number of ? marks, as it does in the two filtered queries below.
        final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(0, _sql);
        // A fresh signal is created for each call and handed to the helper together with the query
        // Callable.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return ComposeUiHelpers.executeWithCancellation(db,
                _cancellationSignal,
                new Callable<List<TrackingIdApiMaps>>() {
                    @Override
                    public List<TrackingIdApiMaps> call() throws Exception {
                        final Cursor _cursor = UiHelper.queryCursor(db,
                                _statement);
                        try {
                            // Column positions are looked up by name once before the loop rather
                            // than assumed from the SELECT * order, so each row reads its fields
                            // by index.
                            final int _cursorIndexOfTrackingId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "trackingId");
                            final int _cursorIndexOfApiName = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "apiName");
                            final int _cursorIndexOfVerb = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "verb");
                            final int _cursorIndexOfKey = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "key");
                            final int _cursorIndexOfPosition = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "position");
                            final int _cursorIndexOfSessionDependent = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "sessionDependent");
                            // The list is presized to the cursor's row count, so adding rows in
                            // the loop does not need to grow it.
                            final List<TrackingIdApiMaps> _result = new ArrayList<TrackingIdApiMaps>(_cursor.getCount());
                            // The cursor starts before the first row, so an empty table skips the
                            // loop and returns an empty list, not null.
                            while(_cursor.moveToNext()) {
                                final TrackingIdApiMaps _item;
                                final String _tmpTrackingId;
                                // trackingId and apiName are read without a null check, matching
                                // the insert side, which never writes NULL for them.
                                _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
                                final String _tmpApiName;
                                _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                                final String _tmpVerb;
                                if (_cursor.isNull(_cursorIndexOfVerb)) {
                                    _tmpVerb = null;
                                } else {
                                    _tmpVerb = _cursor.getString(_cursorIndexOfVerb);
                                }
                                final List<String> _tmpKey;
                                final String _tmp;
                                // A NULL key column yields a null list; only a stored string goes
                                // through jsonToStringList, undoing the stringListToJson step on
                                // insert.
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfKey);
                                }
                                if (_tmp == null) {
                                    _tmpKey = null;
                                } else {
                                    _tmpKey = converters.jsonToStringList(_tmp);
                                }
                                final String _tmpPosition;
                                if (_cursor.isNull(_cursorIndexOfPosition)) {
                                    _tmpPosition = null;
                                } else {
                                    _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                                }
                                final Boolean _tmpSessionDependent;
                                final Integer _tmp_1;
                                // Reverses the insert encoding: NULL gives null, 0 gives FALSE,
                                // and any other value gives TRUE, so 1 and also an unexpected 2
                                // both read as TRUE.
                                if (_cursor.isNull(_cursorIndexOfSessionDependent)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfSessionDependent);
                                }
                                final Boolean _tmp_2;
                                if (_tmp_1 == null) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _tmp_1 != 0;
                                }
                                _tmpSessionDependent = _tmp_2;
                                // Arguments are passed in the table's column order; reordering
                                // them would put values into the wrong fields with no error when
                                // the types line up.
                                _item = new TrackingIdApiMaps(_tmpTrackingId,_tmpApiName,_tmpVerb,_tmpKey,_tmpPosition,_tmpSessionDependent);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed before the query is released, and both run even
                            // when reading a row throws.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object getSessionDependentTrackingIdApiMaps(final String trackingId, final String apiName,
                                                       final Boolean sessionDependent, final Continuation<? super List<TrackingIdApiMaps>> continuation) {
        // A row must match all three filters. A null argument is bound as SQL NULL, and a
        // comparison with NULL is never true in SQL, so any null argument, or rows whose
        // sessionDependent is NULL, give an empty list.
        final String _sql = "SELECT * from TrackingIdApiMaps where trackingId=? and apiName=? and sessionDependent = ?";
        // Three placeholders, bound below at indexes 1 to 3 in the order they appear in the WHERE
        // clause.
        final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(3, _sql);
        int _argIndex = 1;
        // trackingId fills the first placeholder, binding NULL when it is null.
        if (trackingId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, trackingId);
        }
        _argIndex = 2;
        // apiName fills the second placeholder in the same way.
        if (apiName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, apiName);
        }
        _argIndex = 3;
        // Encoded exactly as in the insert binding: TRUE binds 1 and FALSE binds 0, so the
        // equality test lines up with stored values.
        final Integer _tmp;
        if (sessionDependent == null) {
            _tmp = null;
        } else {
            _tmp = sessionDependent ? 1 : 0;
        }
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        // As in getAll, a new signal is made for this call and passed to the helper with the
        // Callable.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return ComposeUiHelpers.executeWithCancellation(db,
                _cancellationSignal,
                new Callable<List<TrackingIdApiMaps>>() {
                    @Override
                    public List<TrackingIdApiMaps> call() throws Exception {
                        final Cursor _cursor = UiHelper.queryCursor(db,
                                _statement);
                        try {
                            // Row mapping from here on is identical to getAll, so a change to the
                            // column layout must be made in all three read methods.
                            final int _cursorIndexOfTrackingId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "trackingId");
                            final int _cursorIndexOfApiName = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "apiName");
                            final int _cursorIndexOfVerb = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "verb");
                            final int _cursorIndexOfKey = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "key");
                            final int _cursorIndexOfPosition = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "position");
                            final int _cursorIndexOfSessionDependent = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "sessionDependent");
                            final List<TrackingIdApiMaps> _result = new ArrayList<TrackingIdApiMaps>(_cursor.getCount());
                            // Each row becomes one entity; no matching rows gives an empty list.
                            while(_cursor.moveToNext()) {
                                final TrackingIdApiMaps _item;
                                final String _tmpTrackingId;
                                _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
                                final String _tmpApiName;
                                _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                                final String _tmpVerb;
                                if (_cursor.isNull(_cursorIndexOfVerb)) {
                                    _tmpVerb = null;
                                } else {
                                    _tmpVerb = _cursor.getString(_cursorIndexOfVerb);
                                }
                                final List<String> _tmpKey;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfKey);
                                }
                                if (_tmp == null) {
                                    _tmpKey = null;
                                } else {
                                    // Same JSON-to-list conversion as in getAll, using the shared
                                    // converters instance.
                                    _tmpKey = converters.jsonToStringList(_tmp);
                                }
                                final String _tmpPosition;
                                if (_cursor.isNull(_cursorIndexOfPosition)) {
                                    _tmpPosition = null;
                                } else {
                                    _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                                }
                                final Boolean _tmpSessionDependent;
                                final Integer _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfSessionDependent)) {
                                    _tmp_1 = null;
                                } else {
                                    // Same NULL, zero and nonzero handling as in getAll.
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfSessionDependent);
                                }
                                final Boolean _tmp_2;
                                if (_tmp_1 == null) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _tmp_1 != 0;
                                }
                                _tmpSessionDependent = _tmp_2;
                                _item = new TrackingIdApiMaps(_tmpTrackingId,_tmpApiName,_tmpVerb,_tmpKey,_tmpPosition,_tmpSessionDependent);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Cursor and query are freed in the same order as in getAll, whether
                            // or not the loop completes.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object getTrackingIdApiMaps(final String apiName, final Boolean sessionDependent,
                                       final Continuation<? super List<TrackingIdApiMaps>> continuation) {
        // Filters on apiName and sessionDependent only, so rows for every trackingId with that api
        // are returned; a null argument matches nothing, as in the three-filter query.
        final String _sql = "Select * from TrackingIdApiMaps where apiName=? and sessionDependent = ?";
        // Two placeholders, filled at indexes 1 and 2 below.
        final RoomSQLiteQuery _statement = DrawerItemsContent.acquire(2, _sql);
        int _argIndex = 1;
        if (apiName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, apiName);
        }
        _argIndex = 2;
        // TRUE binds 1 and FALSE binds 0, the same encoding the insert binding writes.
        final Integer _tmp;
        if (sessionDependent == null) {
            _tmp = null;
        } else {
            _tmp = sessionDependent ? 1 : 0;
        }
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        // A new signal per call, handed to the helper with the query Callable.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return ComposeUiHelpers.executeWithCancellation(db,
                _cancellationSignal,
                new Callable<List<TrackingIdApiMaps>>() {
                    @Override
                    public List<TrackingIdApiMaps> call() throws Exception {
                        final Cursor _cursor = UiHelper.queryCursor(db,
                                _statement);
                        try {
                            // Column indexes are resolved by name once, then used for every row of
                            // the loop.
                            final int _cursorIndexOfTrackingId = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "trackingId");
                            final int _cursorIndexOfApiName = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "apiName");
                            final int _cursorIndexOfVerb = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "verb");
                            final int _cursorIndexOfKey = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "key");
                            final int _cursorIndexOfPosition = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "position");
                            final int _cursorIndexOfSessionDependent = ComposeUiHelpers.getColumnIndexOrThrow(_cursor,
                                    "sessionDependent");
                            final List<TrackingIdApiMaps> _result = new ArrayList<TrackingIdApiMaps>(_cursor.getCount());
                            // Mapping matches the other two reads: NULL verb, key and position
                            // give nulls, and the key string is turned back into a list.
                            while(_cursor.moveToNext()) {
                                final TrackingIdApiMaps _item;
                                final String _tmpTrackingId;
                                _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
                                final String _tmpApiName;
                                _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                                final String _tmpVerb;
                                if (_cursor.isNull(_cursorIndexOfVerb)) {
                                    _tmpVerb = null;
                                } else {
                                    _tmpVerb = _cursor.getString(_cursorIndexOfVerb);
                                }
                                final List<String> _tmpKey;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfKey);
                                }
                                if (_tmp == null) {
                                    _tmpKey = null;
                                } else {
                                    _tmpKey = converters.jsonToStringList(_tmp);
                                }
                                final String _tmpPosition;
                                if (_cursor.isNull(_cursorIndexOfPosition)) {
                                    _tmpPosition = null;
                                } else {
                                    _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                                }
                                final Boolean _tmpSessionDependent;
                                final Integer _tmp_1;
                                // NULL gives null, 0 gives FALSE and any nonzero value gives TRUE.
                                if (_cursor.isNull(_cursorIndexOfSessionDependent)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfSessionDependent);
                                }
                                final Boolean _tmp_2;
                                if (_tmp_1 == null) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _tmp_1 != 0;
                                }
                                _tmpSessionDependent = _tmp_2;
                                _item = new TrackingIdApiMaps(_tmpTrackingId,_tmpApiName,_tmpVerb,_tmpKey,_tmpPosition,_tmpSessionDependent);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Cursor closed, then the query released, on both normal return and
                            // exception.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    /**
     * Reports an empty, immutable list of converter classes; the converter used above is created
     * directly as a field of this class.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
