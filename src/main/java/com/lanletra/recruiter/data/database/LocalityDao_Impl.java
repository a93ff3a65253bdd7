package com.lanletra.recruiter.data.database;

import V3.D_2;
import V3.k_2;
import V3.y_2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import b4.f_2;

import com.lanletra.recruiter.base.entities.Locality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import o6.b_2;

public final class LocalityDao_Impl implements LocalityDao {
    private final y_2 __db;

    private final k_2 __insertionAdapterOfLocality;

    class QueryLocalityCallable implements Callable<List<Locality>> {
        final D_2 _statement;

        QueryLocalityCallable(D_2 statement) {
            this._statement = statement;
        }

        @Override // java.util.concurrent.Callable
        public List<Locality> call() throws Exception {
            Cursor query = b_2.M(LocalityDao_Impl.this.__db, this._statement);
            try {
                int idIndex = nd.b_2.u(query, "id");
                int labelIndex = nd.b_2.u(query, "label");
                int latitudeIndex = nd.b_2.u(query, "latitude");
                int longitudeIndex = nd.b_2.u(query, "longitude");
                int distanceIndex = nd.b_2.u(query, "distance");
                int cityIdIndex = nd.b_2.u(query, "cityId");
                // The list is sized to the row count, and an empty result gives an empty list,
                // never null.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    String id = query.getString(idIndex);
                    String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                    Double latitude = query.isNull(latitudeIndex) ? null : Double.valueOf(query.getDouble(latitudeIndex));
                    Double longitude = query.isNull(longitudeIndex) ? null : Double.valueOf(query.getDouble(longitudeIndex));
                    Float distance = query.isNull(distanceIndex) ? null : Float.valueOf(query.getFloat(distanceIndex));
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter. `id` is read without a null check. The other five columns become
                    // null when the stored value is NULL.
                    arrayList.add(new Locality(id, label, latitude, longitude, distance, query.isNull(cityIdIndex) ? null : query.getString(cityIdIndex)));
                }
                return arrayList;
            } finally {
                query.close();
            }
        }

        /**
         * Unlike the other readers, call() leaves _statement alone, so it can run more than once.
         * The statement is released only here.
         */
        @Override
        public void finalize() {
            this._statement.g();
        }
    }

    public LocalityDao_Impl(@NonNull final y_2 database) {
        this.__db = database;
        this.__insertionAdapterOfLocality = new k_2(database) {
            // Bind positions are 1-based and follow the column order in createQuery(): id=1 …
            // cityId=6. Reordering either side without the other puts values in the wrong columns.
            public void bind(@NonNull f_2 supportSQLiteStatement, @NonNull Locality locality) {
                supportSQLiteStatement.f(1, locality.id);
                if (locality.label == null) {
                    supportSQLiteStatement.y(2);
                } else {
                    supportSQLiteStatement.f(2, locality.label);
                }
                if (locality.latitude == null) {
                    supportSQLiteStatement.y(3);
                } else {
                    supportSQLiteStatement.j(3, locality.latitude);
                }
                if (locality.longitude == null) {
                    supportSQLiteStatement.y(4);
                } else {
                    supportSQLiteStatement.j(4, locality.longitude);
                }
                if (locality.distance == null) {
                    supportSQLiteStatement.y(5);
                } else {
                    // distance is bound through floatValue() and read back with getFloat(), so it
                    // holds float precision only.
                    supportSQLiteStatement.j(5, locality.distance.floatValue());
                }
                if (locality.cityId == null) {
                    supportSQLiteStatement.y(6);
                } else {
                    supportSQLiteStatement.f(6, locality.cityId);
                }
            }

            @NonNull
            @Override
            public String createQuery() {
                // INSERT OR REPLACE swaps in the new row when it clashes on a key, instead of
                // failing.
                return "INSERT OR REPLACE INTO `locality` (`id`,`label`,`latitude`,`longitude`,`distance`,`cityId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull f_2 supportSQLiteStatement, @NonNull Object entity) {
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
        // p() is reached only if insert() returns without throwing. k() runs in every case.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfLocality.insert(locality);
            this.__db.p();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public LiveData queryLocality() {
        TreeMap pool = D_2.w;
        // The count argument 0 matches the number of ? placeholders in the SQL.
        return this.__db.e.b(new String[]{"locality"}, new QueryLocalityCallable(r8.f_2.i(0, "SELECT * FROM locality")));
    }
}
