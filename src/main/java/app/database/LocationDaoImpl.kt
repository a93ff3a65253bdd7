/*
 * Reads and writes cities and localities in a Room database. Suspend reads go through readList,
 * which runs the query via CoroutinesRoom and then closes the cursor and releases the query.
 * LiveData reads go through liveFirst, which reruns when its table changes. Paged reads wrap
 * QueryPagingSource. readCities and readLocalities map rows to entities, while bindText and
 * bindReal turn null fields into SQL NULL on writes.
 */
package app.database

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity
import java.util.concurrent.Callable

/**
 * The [LocationDao] over the `location_city` and `locality` tables, in the form Room generates:
 * inserts replace rows with the same id, searches match the label anywhere in it.
 */
class LocationDaoImpl(private val database: RoomDatabase) : LocationDao {

    /**
     * Binds the seven columns in the order the INSERT lists them. id goes through bindString
     * directly, so it is always non-null, unlike the other fields.
     */
    private val insertionAdapterOfCity = object : EntityInsertionAdapter<LocationCity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `location_city` (`id`,`label`,`latitude`,`longitude`,`locality`,`imageURL`,`jobCount`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LocationCity) {
            statement.bindString(1, entity.id)
            bindText(statement, 2, entity.label)
            bindReal(statement, 3, entity.latitude)
            bindReal(statement, 4, entity.longitude)
            bindText(statement, 5, entity.locality)
            bindText(statement, 6, entity.imageURL)
            // jobCount is stored and read back as text, not as a number.
            bindText(statement, 7, entity.jobCount)
        }
    }

    private val insertionAdapterOfLocality = object : EntityInsertionAdapter<Locality>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `locality` (`id`,`label`,`latitude`,`longitude`,`distance`,`cityId`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Locality) {
            statement.bindString(1, entity.id)
            bindText(statement, 2, entity.label)
            bindReal(statement, 3, entity.latitude)
            bindReal(statement, 4, entity.longitude)
            // distance is widened to Double for binding, and readLocalities narrows it back with
            // toFloat. Example: 2.5f is stored as 2.5 and read back as 2.5f.
            bindReal(statement, 5, entity.distance?.toDouble())
            bindText(statement, 6, entity.cityId)
        }
    }

    /**
     * The statement is compiled once and reused between acquire and release calls, so deleteCities
     * must release what it acquires.
     */
    private val preparedStmtOfDeleteCities = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM location_city"
    }

    /**
     * The pattern is built in SQL as '%' || query || '%', so query matches anywhere in the label.
     * Example: "del" matches "New Delhi", because SQLite LIKE ignores ASCII case by default. A %
     * or _ inside query acts as a wildcard.
     */
    override suspend fun getLocalitiesByCityAndQuery(cityId: String, query: String): List<Locality> =
        readList(query("SELECT * FROM locality WHERE cityId = ? AND label LIKE '%' || ? || '%'", cityId, query), ::readLocalities)

    override suspend fun getCitiesByQuery(query: String): List<LocationCity> =
        readList(query("SELECT * FROM location_city WHERE label LIKE '%' || ? || '%'", query), ::readCities)

    /**
     * Each read of this property builds a new paging source. Paging needs a fresh one after
     * invalidation, because an invalidated source is not reused.
     */
    override val allCitiesPagingSource: PagingSource<Int, LocationCity>
        get() = object : QueryPagingSource<LocationCity>(query("SELECT * FROM location_city"), database, "location_city") {
            override fun convertRows(cursor: Cursor): List<LocationCity> = readCities(cursor)
        }

    override fun getLocalitiesPagingSource(cityId: String): PagingSource<Int, Locality> =
        object : QueryPagingSource<Locality>(query("SELECT * FROM locality WHERE cityId = ?", cityId), database, "locality") {
            override fun convertRows(cursor: Cursor): List<Locality> = readLocalities(cursor)
        }

    /**
     * The LiveData recomputes after any write to location_city, even to other rows. It holds null
     * while no row matches.
     */
    override fun getLocation(cityId: String): LiveData<LocationCity?> =
        liveFirst("location_city", query("SELECT * FROM location_city WHERE id = ?", cityId), ::readCities)

    override fun getLocationByName(cityName: String): LiveData<LocationCity?> =
        liveFirst("location_city", query("SELECT * FROM location_city WHERE label = ?", cityName), ::readCities)

    override fun getLocality(localityId: String): LiveData<Locality?> =
        liveFirst("locality", query("SELECT * FROM locality WHERE id = ?", localityId), ::readLocalities)

    override suspend fun getCities(): List<LocationCity> =
        readList(query("SELECT * FROM location_city"), ::readCities)

    /**
     * Reads every matching row and keeps the first; returns null when none matches.
     */
    override suspend fun getCityById(cityId: String): LocationCity? =
        readList(query("SELECT * FROM location_city WHERE id = ?", cityId), ::readCities).firstOrNull()

    /**
     * This blocking call must not run inside a suspending transaction. The whole list is inserted
     * in one transaction, so a failure partway through rolls back every row of the list.
     */
    override fun insertAllCities(list: List<LocationCity>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapterOfCity.insert(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override suspend fun deleteCities() {
        // The true argument marks the block as transactional for CoroutinesRoom, matching the
        // beginTransaction inside.
        CoroutinesRoom.execute(database, true, Callable {
            // The statement is acquired outside the transaction and released in the outer finally,
            // so it is returned even when the delete throws.
            val statement = preparedStmtOfDeleteCities.acquire()
            try {
                database.beginTransaction()
                try {
                    // Removes every row of location_city; the locality table is left untouched.
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                preparedStmtOfDeleteCities.release(statement)
            }
        })
    }

    /**
     * Same single-transaction pattern as insertAllCities, applied to the locality table.
     */
    override fun insertAllLocality(list: List<Locality>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapterOfLocality.insert(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override suspend fun getLocalities(cityId: String): List<Locality> =
        readList(query("SELECT * FROM locality WHERE cityId = ?", cityId), ::readLocalities)

    /** A query with its text arguments bound in order. */
    private fun query(sql: String, vararg args: String): RoomSQLiteQuery {
        // Bind positions are 1-based, hence index + 1. Example: query(sql, "a", "b") binds "a" to
        // 1 and "b" to 2.
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg -> statement.bindString(index + 1, arg) }
        return statement
    }

    private suspend fun <T> readList(statement: RoomSQLiteQuery, read: (Cursor) -> List<T>): List<T> =
        CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(statement, null)
            try {
                read(cursor)
            } finally {
                cursor.close()
                // The query is released after one read, so each RoomSQLiteQuery built by query
                // serves a single readList call.
                statement.release()
            }
        })

    /** The first row of [statement], read again whenever [table] changes. */
    private fun <T> liveFirst(table: String, statement: RoomSQLiteQuery, read: (Cursor) -> List<T>): LiveData<T?> =
        database.invalidationTracker.createLiveData(arrayOf(table), false, Callable<T?> {
            // The statement is not released here, because the LiveData reruns the same query after
            // every change to the table.
            val cursor = database.query(statement, null)
            try {
                read(cursor).firstOrNull()
            } finally {
                cursor.close()
            }
        })

    /**
     * Indices are looked up by name once per cursor, so the column order of SELECT * doesn't
     * matter. A missing column throws.
     */
    private fun readCities(cursor: Cursor): List<LocationCity> {
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val labelIndex = getColumnIndexOrThrow(cursor, "label")
        val latitudeIndex = getColumnIndexOrThrow(cursor, "latitude")
        val longitudeIndex = getColumnIndexOrThrow(cursor, "longitude")
        val localityIndex = getColumnIndexOrThrow(cursor, "locality")
        val imageIndex = getColumnIndexOrThrow(cursor, "imageURL")
        val jobCountIndex = getColumnIndexOrThrow(cursor, "jobCount")
        val result = ArrayList<LocationCity>(cursor.count)
        // id is read without a null check, matching the non-null binding in the insert adapter.
        while (cursor.moveToNext()) {
            result.add(
                LocationCity(
                    cursor.getString(idIndex),
                    text(cursor, labelIndex),
                    real(cursor, latitudeIndex),
                    real(cursor, longitudeIndex),
                    text(cursor, localityIndex),
                    text(cursor, imageIndex),
                    text(cursor, jobCountIndex),
                )
            )
        }
        return result
    }

    private fun readLocalities(cursor: Cursor): List<Locality> {
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val labelIndex = getColumnIndexOrThrow(cursor, "label")
        val latitudeIndex = getColumnIndexOrThrow(cursor, "latitude")
        val longitudeIndex = getColumnIndexOrThrow(cursor, "longitude")
        val distanceIndex = getColumnIndexOrThrow(cursor, "distance")
        val cityIdIndex = getColumnIndexOrThrow(cursor, "cityId")
        val result = ArrayList<Locality>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(
                Locality(
                    cursor.getString(idIndex),
                    text(cursor, labelIndex),
                    real(cursor, latitudeIndex),
                    real(cursor, longitudeIndex),
                    real(cursor, distanceIndex)?.toFloat(),
                    text(cursor, cityIdIndex),
                )
            )
        }
        return result
    }

    /**
     * The isNull checks keep NULL distinct from real values, because Cursor.getDouble would return
     * 0.0 for NULL.
     */
    private fun text(cursor: Cursor, index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)

    private fun real(cursor: Cursor, index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)

    /**
     * These mirror text and real on the write side: null binds SQL NULL, any other value binds as
     * is.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    private fun bindReal(statement: SupportSQLiteStatement, index: Int, value: Double?) {
        if (value == null) statement.bindNull(index) else statement.bindDouble(index, value)
    }
}
