/*
 * Stores and reads Locality rows in the locality table through Room. The constructor builds an
 * insertion adapter that maps each Locality getter to one of six positional parameters, and
 * insertLocality runs that adapter inside a transaction. queryLocality wraps a pooled SELECT in
 * QueryLocalityCallable and hands it to the invalidation tracker. The returned LiveData then
 * reruns the callable and emits a fresh list whenever the locality table changes. Column positions
 * in the insert and column names read from the cursor must match the table's schema.
 */
package com.lanletra.recruiter.data.database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanletra.recruiter.base.entities.Locality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;


public final class LocalityDao_Impl implements LocalityDao {
    /**
     * Database shared by the query callable and the insertion adapter; writes open and close their
     * transactions on it.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert; its SQL comes from createQuery.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLocality;

    /**
     * Turns one run of the SELECT into a list. LiveData may call it again after each table change,
     * so it keeps its pooled statement across runs.
     */
    class QueryLocalityCallable implements Callable<List<Locality>> {
        final RoomSQLiteQuery _statement;

        QueryLocalityCallable(RoomSQLiteQuery statement) {
            this._statement = statement;
        }

        @Override // java.util.concurrent.Callable
        public List<Locality> call() throws Exception {
            Cursor query = androidx.room.util.DBUtil.query(LocalityDao_Impl.this.__db, this._statement, false, null);
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "label");
                int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int distanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "distance");
                int cityIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "cityId");
                // Presized to the row count; an empty table yields an empty list, not null.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // id is read with no null check, matching the insert, which always binds it as
                    // a string.
                    String id = query.getString(idIndex);
                    String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                    Double latitude = query.isNull(latitudeIndex) ? null : Double.valueOf(query.getDouble(latitudeIndex));
                    Double longitude = query.isNull(longitudeIndex) ? null : Double.valueOf(query.getDouble(longitudeIndex));
                    // Distance round-trips: it is widened from float on insert and read back with
                    // getFloat.
                    Float distance = query.isNull(distanceIndex) ? null : Float.valueOf(query.getFloat(distanceIndex));
                    arrayList.add(new Locality(id, label, latitude, longitude, distance, query.isNull(cityIdIndex) ? null : query.getString(cityIdIndex)));
                }
                return arrayList;
            } finally {
                // Closing in finally frees the cursor even when a column lookup or a row
                // conversion throws.
                query.close();
            }
        }

        /**
         * The statement is released only when this callable is collected, not after call. The
         * LiveData may rerun call with the same statement after each table change.
         */
        @Override
        public void finalize() {
            this._statement.release();
        }
    }

    public LocalityDao_Impl(@NonNull final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLocality = new EntityInsertionAdapter(database) {
            // Parameter positions 1 to 6 follow the column list in createQuery; nullable fields
            // bind SQL NULL instead of a value.
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Locality locality) {
                // id has no null branch, so callers must supply a Locality with a non-null id.
                supportSQLiteStatement.bindString(1, locality.getId());
                if (locality.getLabel() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, locality.getLabel());
                }
                if (locality.getLatitude() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindDouble(3, locality.getLatitude());
                }
                if (locality.getLongitude() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindDouble(4, locality.getLongitude());
                }
                if (locality.getDistance() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    // The Float is widened to double for binding; for example, 2.5f is stored as
                    // 2.5.
                    supportSQLiteStatement.bindDouble(5, locality.getDistance().floatValue());
                }
                if (locality.getCityId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, locality.getCityId());
                }
            }

            @NonNull
            @Override
            public String createQuery() {
                // INSERT OR ABORT fails when the new row clashes on a key, instead of
                // replacing the existing row.
                return "INSERT OR ABORT INTO `locality` (`id`,`label`,`latitude`,`longitude`,`distance`,`cityId`) VALUES (?,?,?,?,?,?)";
            }

            // Untyped entry point that the adapter calls. It casts to Locality, so passing any
            // other type throws ClassCastException.
            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object entity) {
                bind(supportSQLiteStatement, (Locality) entity);
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertLocality(Locality locality) {
        // This is a blocking write, and Room's check makes it fail fast if it is called while a
        // suspending transaction is active.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A key clash throws here, which skips setTransactionSuccessful, so endTransaction
            // rolls the insert back.
            this.__insertionAdapterOfLocality.insert(locality);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Locality>> queryLocality() {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // Acquires a pooled query with no arguments. The tracker watches only the locality table,
        // so changes to other tables do not rerun it.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"locality"}, new QueryLocalityCallable(androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM locality", 0)));
    }
}
