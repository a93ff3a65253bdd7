/*
 * Picks, by queryType, both the column set and the result shape: types 0, 6 and any unlisted value
 * map only the first row to a LocationCity, type 1 maps the first row to a Locality, types 2 and 3
 * build a list of Locality, and types 4 and 5 build a list of LocationCity. Each call opens a
 * fresh cursor from the DAO's database and always closes it in finally. Releasing the shared
 * statement is split between call and finalize by type, so the two methods must agree on which
 * types release where.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import o6.UiHelper;
import app.ui.compose3.ComposeUiHelpers;

import com.lanletra.recruiter.base.entities.Locality;
import com.lanletra.recruiter.base.entities.LocationCity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs the location query selected by queryType and maps the cursor to Locality or LocationCity entities.
public final class LocationQueryCallable implements Callable<Object> {
    /**
     * Chooses the branch in call and whether finalize releases the statement; values 0 to 6 each
     * have their own case, and any other value, such as 7 or -1, goes to default.
     */
    public final int queryType;
    /**
     * Only its database field is read, as the source for every cursor this object opens.
     */
    public final RoomItemsDao_Impl dao;
    /**
     * Kept for the object's lifetime and reused on every call; whether statement.release() runs per call
     * or only in finalize depends on queryType.
     */
    public final RoomSQLiteQuery mStatement;

    /**
     * Stores the three values as given, with no checks; nothing is queried until call runs.
     */
    public LocationQueryCallable(RoomItemsDao_Impl dao, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.mStatement = statement;
    }

    @Override
    public final Object call() {
        // Fields are copied to locals once, so every branch and its finally block work with the
        // same values.
        int type = this.queryType;
        RoomSQLiteQuery statement = this.mStatement;
        RoomItemsDao_Impl itemsDao = this.dao;
        // Shared by the single-row branches: it stays null when the cursor has no rows, so callers
        // of types 0, 1, 6 and default get null instead of an entity.
        Object result = null;
        // Several bodies repeat exactly: 2 and 3 are the same, 4 and 5 are the same, and 0 and 6
        // match default except that default also calls statement.release().
        switch (type) {
            case 0: {
                // A new cursor is opened on every call, and the finally block below closes it
                // whether mapping returns normally or throws.
                Cursor cursor = UiHelper.queryCursor(itemsDao.database, statement);
                try {
                    // Column positions are looked up by name once, before any row is read, so
                    // every field read below depends on these seven names being in the query's
                    // result.
                    int idIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
                    int labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "label");
                    int latitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "longitude");
                    int localityIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "locality");
                    int imageUrlIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "imageURL");
                    int jobCountIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "jobCount");
                    // moveToFirst is false on an empty result, which leaves result null; with
                    // several rows only the first is mapped, e.g. three matching rows still yield
                    // one LocationCity.
                    if (cursor.moveToFirst()) {
                        // id is the only column read without an isNull check.
                        String id = cursor.getString(idIndex);
                        String label;
                        if (cursor.isNull(labelIndex)) {
                            label = null;
                        } else {
                            label = cursor.getString(labelIndex);
                        }
                        Double latitude;
                        // isNull is checked before getDouble because the primitive getter has no
                        // way to report SQL NULL; a NULL latitude becomes null here instead of a
                        // number such as 0.0.
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = Double.valueOf(cursor.getDouble(latitudeIndex));
                        }
                        Double longitude;
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = Double.valueOf(cursor.getDouble(longitudeIndex));
                        }
                        String locality;
                        if (cursor.isNull(localityIndex)) {
                            locality = null;
                        } else {
                            locality = cursor.getString(localityIndex);
                        }
                        // imageURL and jobCount are both read as text, so jobCount reaches the
                        // entity as a String, not a number.
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String jobCount = cursor.isNull(jobCountIndex) ? null : cursor.getString(jobCountIndex);
                        // Arguments go in the LocationCity constructor's order: id, label,
                        // latitude, longitude, locality, imageUrl, jobCount.
                        result = new LocationCity(id, label, latitude, longitude, locality, imageUrl, jobCount);
                    }
                    // Returning from inside try still runs finally, so the cursor is closed before
                    // the caller receives the value.
                    return result;
                } finally {
                    // Unlike the list cases, statement.release() is not called here; for types 0, 1 and
                    // 6 it runs only from finalize.
                    cursor.close();
                }
            }
            case 1: {
                // Single-row form with the Locality column set: distance and cityId take the place
                // of locality, imageURL and jobCount.
                Cursor cursor = UiHelper.queryCursor(itemsDao.database, statement);
                try {
                    int idIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
                    int labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "label");
                    int latitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "longitude");
                    int distanceIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "distance");
                    int cityIdIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "cityId");
                    // As in type 0, an empty cursor leaves result null and only the first row is
                    // mapped.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String label;
                        if (cursor.isNull(labelIndex)) {
                            label = null;
                        } else {
                            label = cursor.getString(labelIndex);
                        }
                        Double latitude;
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = Double.valueOf(cursor.getDouble(latitudeIndex));
                        }
                        Double longitude;
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = Double.valueOf(cursor.getDouble(longitudeIndex));
                        }
                        // distance is read through getFloat, so it carries float precision even
                        // though the coordinates are doubles.
                        Float distance = cursor.isNull(distanceIndex) ? null : Float.valueOf(cursor.getFloat(distanceIndex));
                        String cityId = cursor.isNull(cityIdIndex) ? null : cursor.getString(cityIdIndex);
                        // Arguments go in the Locality constructor's order: id, label, latitude,
                        // longitude, distance, cityId.
                        result = new Locality(id, label, latitude, longitude, distance, cityId);
                    }
                    return result;
                } finally {
                    // Only the cursor is closed, so the same statement can run again on the next
                    // call.
                    cursor.close();
                }
            }
            case 2: {
                // List form of type 1: every row becomes a Locality rather than just the first.
                Cursor cursor = UiHelper.queryCursor(itemsDao.database, statement);
                try {
                    int idIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
                    int labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "label");
                    int latitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "longitude");
                    int distanceIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "distance");
                    int cityIdIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "cityId");
                    // The list is sized from the row count, e.g. 12 rows reserves room for 12
                    // entries; an empty result returns an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // A newly opened cursor sits before the first row, so the first moveToNext
                    // lands on row one and the loop ends after the last row.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String label;
                        if (cursor.isNull(labelIndex)) {
                            label = null;
                        } else {
                            label = cursor.getString(labelIndex);
                        }
                        Double latitude;
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = Double.valueOf(cursor.getDouble(latitudeIndex));
                        }
                        Double longitude;
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = Double.valueOf(cursor.getDouble(longitudeIndex));
                        }
                        Float distance = cursor.isNull(distanceIndex) ? null : Float.valueOf(cursor.getFloat(distanceIndex));
                        // cityId gets the same isNull check as the other nullable columns, done
                        // inline in the constructor call.
                        arrayList.add(new Locality(id, label, latitude, longitude, distance, cursor.isNull(cityIdIndex) ? null : cursor.getString(cityIdIndex)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the statement is released, so the statement is
                    // handed back to Room only after this call has finished reading from it.
                    cursor.close();
                    statement.release();
                }
            }
            case 3: {
                Cursor cursor = UiHelper.queryCursor(itemsDao.database, statement);
                try {
                    int idIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
                    int labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "label");
                    int latitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "longitude");
                    int distanceIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "distance");
                    int cityIdIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "cityId");
                    // Same mapping as type 2, including statement.release() after every run.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // Same traversal as type 2: an empty cursor skips the loop and an empty list
                    // is returned.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String label;
                        if (cursor.isNull(labelIndex)) {
                            label = null;
                        } else {
                            label = cursor.getString(labelIndex);
                        }
                        Double latitude;
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = Double.valueOf(cursor.getDouble(latitudeIndex));
                        }
                        Double longitude;
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = Double.valueOf(cursor.getDouble(longitudeIndex));
                        }
                        Float distance = cursor.isNull(distanceIndex) ? null : Float.valueOf(cursor.getFloat(distanceIndex));
                        arrayList.add(new Locality(id, label, latitude, longitude, distance, cursor.isNull(cityIdIndex) ? null : cursor.getString(cityIdIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 4: {
                // List form of type 0: all rows become LocationCity objects built from the same
                // seven columns.
                Cursor cursor = UiHelper.queryCursor(itemsDao.database, statement);
                try {
                    int idIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
                    int labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "label");
                    int latitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "longitude");
                    int localityIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "locality");
                    int imageUrlIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "imageURL");
                    int jobCountIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "jobCount");
                    // Sized from getCount; zero rows gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // Each pass maps exactly one row, so the list keeps the cursor's row order.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String label;
                        if (cursor.isNull(labelIndex)) {
                            label = null;
                        } else {
                            label = cursor.getString(labelIndex);
                        }
                        Double latitude;
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = Double.valueOf(cursor.getDouble(latitudeIndex));
                        }
                        Double longitude;
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = Double.valueOf(cursor.getDouble(longitudeIndex));
                        }
                        String locality;
                        if (cursor.isNull(localityIndex)) {
                            locality = null;
                        } else {
                            locality = cursor.getString(localityIndex);
                        }
                        String imageUrl;
                        if (cursor.isNull(imageUrlIndex)) {
                            imageUrl = null;
                        } else {
                            imageUrl = cursor.getString(imageUrlIndex);
                        }
                        // jobCount is null-checked inline and read as a String, as in the
                        // single-row form.
                        arrayList.add(new LocationCity(id, label, latitude, longitude, locality, imageUrl, cursor.isNull(jobCountIndex) ? null : cursor.getString(jobCountIndex)));
                    }
                    return arrayList;
                } finally {
                    // Cursor first, then statement, as in every list branch.
                    cursor.close();
                    statement.release();
                }
            }
            case 5: {
                // Repeats type 4 exactly, including releasing the statement after each run.
                Cursor cursor = UiHelper.queryCursor(itemsDao.database, statement);
                try {
                    int idIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
                    int labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "label");
                    int latitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "longitude");
                    int localityIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "locality");
                    int imageUrlIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "imageURL");
                    int jobCountIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "jobCount");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String label;
                        if (cursor.isNull(labelIndex)) {
                            label = null;
                        } else {
                            label = cursor.getString(labelIndex);
                        }
                        Double latitude;
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = Double.valueOf(cursor.getDouble(latitudeIndex));
                        }
                        Double longitude;
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = Double.valueOf(cursor.getDouble(longitudeIndex));
                        }
                        String locality;
                        if (cursor.isNull(localityIndex)) {
                            locality = null;
                        } else {
                            locality = cursor.getString(localityIndex);
                        }
                        String imageUrl;
                        if (cursor.isNull(imageUrlIndex)) {
                            imageUrl = null;
                        } else {
                            imageUrl = cursor.getString(imageUrlIndex);
                        }
                        // One LocationCity per row, e.g. five rows yield a list of five.
                        arrayList.add(new LocationCity(id, label, latitude, longitude, locality, imageUrl, cursor.isNull(jobCountIndex) ? null : cursor.getString(jobCountIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 6: {
                // Same single-row mapping as type 0, with no statement.release() in finally.
                Cursor cursor = UiHelper.queryCursor(itemsDao.database, statement);
                try {
                    int idIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
                    int labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "label");
                    int latitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "longitude");
                    int localityIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "locality");
                    int imageUrlIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "imageURL");
                    int jobCountIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "jobCount");
                    // Only the first row is mapped; an empty cursor returns null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String label;
                        if (cursor.isNull(labelIndex)) {
                            label = null;
                        } else {
                            label = cursor.getString(labelIndex);
                        }
                        Double latitude;
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = Double.valueOf(cursor.getDouble(latitudeIndex));
                        }
                        Double longitude;
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = Double.valueOf(cursor.getDouble(longitudeIndex));
                        }
                        String locality;
                        if (cursor.isNull(localityIndex)) {
                            locality = null;
                        } else {
                            locality = cursor.getString(localityIndex);
                        }
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String jobCount = cursor.isNull(jobCountIndex) ? null : cursor.getString(jobCountIndex);
                        // Built with the same argument order as type 0.
                        result = new LocationCity(id, label, latitude, longitude, locality, imageUrl, jobCount);
                    }
                    return result;
                } finally {
                    // Only the cursor is closed; the statement is kept for later calls.
                    cursor.close();
                }
            }
            // Reached by every queryType not listed above; it maps the first row the same way as
            // types 0 and 6.
            default: {
                Cursor cursor = UiHelper.queryCursor(itemsDao.database, statement);
                try {
                    int idIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
                    int labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "label");
                    int latitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "longitude");
                    int localityIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "locality");
                    int imageUrlIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "imageURL");
                    int jobCountIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "jobCount");
                    // An empty result leaves result null, and extra rows are ignored.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String label;
                        if (cursor.isNull(labelIndex)) {
                            label = null;
                        } else {
                            label = cursor.getString(labelIndex);
                        }
                        Double latitude;
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = Double.valueOf(cursor.getDouble(latitudeIndex));
                        }
                        Double longitude;
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = Double.valueOf(cursor.getDouble(longitudeIndex));
                        }
                        String locality;
                        if (cursor.isNull(localityIndex)) {
                            locality = null;
                        } else {
                            locality = cursor.getString(localityIndex);
                        }
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String jobCount = cursor.isNull(jobCountIndex) ? null : cursor.getString(jobCountIndex);
                        // Same LocationCity construction as the other single-row branches.
                        result = new LocationCity(id, label, latitude, longitude, locality, imageUrl, jobCount);
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Here statement.release() runs after each call, and the default branch of finalize
                    // does not call it again.
                    statement.release();
                }
            }
        }
    }

    // Query types 0, 1 and 6 release their statement when collected; the others release it after each run.
    @Override
    public void finalize() throws Throwable {
        // Only the types whose call never invokes statement.release() call it here, once per instance.
        // Every other type calls it after each run instead.
        switch (this.queryType) {
            // Each of these three branches returns right after release, so super.finalize is not
            // reached for them.
            case 0:
                this.mStatement.release();
                return;
            case 1:
                this.mStatement.release();
                return;
            case 6:
                this.mStatement.release();
                return;
            // Types 2 to 5 and unlisted values fall here; since the class extends only Object,
            // this calls Object's finalize.
            default:
                super.finalize();
                return;
        }
    }
}
