/*
 * Turns every remaining row of a cursor into a list of location entities, with queryType choosing
 * between seven LocationCity columns and six Locality columns. The constructor passes the
 * statement, database and table names straight to the superclass and keeps only queryType for
 * convertRows.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import X3.c_2;

import android.database.Cursor;

import app.ui.compose3.ComposeUiHelpers;

import com.lanletra.recruiter.base.entities.Locality;
import com.lanletra.recruiter.base.entities.LocationCity;

import java.util.ArrayList;
import java.util.List;

// Maps cursor rows to LocationCity (type 0) or Locality (any other type) entities.
public final class LocationRowConverter extends c_2 {
    /**
     * Only 0 is checked; any other value, e.g. 1 or 5, takes the Locality branch.
     */
    public final int queryType;

    /**
     * statement, database and tables are handed to the superclass unchanged; this class stores
     * only queryType.
     */
    public LocationRowConverter(RoomSQLiteQuery statement, RoomDatabase database, String[] tables, int queryType) {
        super(statement, database, tables);
        this.queryType = queryType;
    }

    /**
     * Neither opens nor closes the cursor: it reads from the cursor's current position forward
     * with moveToNext, and returns an empty list, not null, when no rows remain.
     */
    @Override
    public final List convertRows(Cursor cursor) {
        int type = this.queryType;
        switch (type) {
            case 0: {
                // Column positions are resolved once per call, so every row is read at the same
                // indexes.
                int idIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
                int labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "label");
                int latitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "latitude");
                int longitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "longitude");
                int localityIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "locality");
                int imageUrlIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "imageURL");
                int jobCountIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "jobCount");
                // Capacity comes from getCount, e.g. 4 rows reserves 4 slots.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.getString(idIndex);
                    // jobCount starts null and is replaced only when the column holds a value,
                    // which matches the ternaries used for the other columns.
                    String jobCount = null;
                    String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                    Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                    Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                    String locality = cursor.isNull(localityIndex) ? null : cursor.getString(localityIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    if (!cursor.isNull(jobCountIndex)) {
                        jobCount = cursor.getString(jobCountIndex);
                    }
                    // One LocationCity per row, keeping the cursor's row order.
                    arrayList.add(new LocationCity(id, label, latitude, longitude, locality, imageUrl, jobCount));
                }
                return arrayList;
            }
            default: {
                // Locality column set: distance and cityId replace locality, imageURL and
                // jobCount.
                int idIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
                int labelIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "label");
                int latitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "latitude");
                int longitudeIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "longitude");
                int distanceIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "distance");
                int cityIdIndex = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "cityId");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.getString(idIndex);
                    // cityId starts null and is set only when the column is not NULL.
                    String cityId = null;
                    String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                    Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                    Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                    // distance is read as a Float, so a NULL gives null instead of a number.
                    Float distance = cursor.isNull(distanceIndex) ? null : Float.valueOf(cursor.getFloat(distanceIndex));
                    if (!cursor.isNull(cityIdIndex)) {
                        cityId = cursor.getString(cityIdIndex);
                    }
                    arrayList.add(new Locality(id, label, latitude, longitude, distance, cityId));
                }
                return arrayList;
            }
        }
    }
}
