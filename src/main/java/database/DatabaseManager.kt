package database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.flag.FlagState
import app.logger.Logger2
import app.push.handler.MultiHandler
import app.query.QueryParams
import network.MultiTypeAdapter
import push.config.SdkInstance

/**
 * Holds the SDK's internal database and runs inserts, deletes and queries on it.
 */
class DatabaseManager(context: Context, sdkInstance: SdkInstance) {
    private val dao: MultiHandler

    init {
        // The encrypted database file is used when storage encryption is enabled.
        val encrypted = ((sdkInstance.config.storage as MultiTypeAdapter).value as FlagState).encrypted
        // Encrypted and plain data live in separate files. Switching the flag opens the other file
        // and leaves the existing data where it is.
        val databaseName = if (encrypted) "MOEInteractions_Encrypted" else "MOEInteractions"
        val databaseHelper = MoEDatabaseHelper(sdkInstance, context, databaseName)
        dao = MultiHandler()
        dao.databaseHelper = databaseHelper
    }

    /**
     * Inserts all rows into the INAPP_V3 table, one by one.
     *
     * @param contentValues all ContentValues to insert
     */
    fun bulkInsert(contentValues: ArrayList<ContentValues>) {
        // The try wraps the whole loop with no transaction. A row that throws stops the loop:
        // earlier rows stay inserted and later ones are skipped.
        try {
            for (values in contentValues) {
                dao.insertRow("INAPP_V3", values)
            }
        } catch (e: Throwable) {
            Logger2.print(1, e, BaseDaoLogMessage(dao, 0))
        }
    }

    /**
     * Deletes all rows of the given table.
     *
     * @param tableName   Name of the Table from which all rows are to be deleted
     * @return Rows impacted, or -1 if an error occurred
     */
    fun delete2(tableName: String): Int {
        return try {
            // Passing null as the where clause removes every row of the table.
            dao.databaseHelper.writableDatabase.delete(tableName, null, null)
        } catch (e: Throwable) {
            Logger2.print(1, e, BaseDaoLogMessage(dao, 1))
            -1
        }
    }

    /**
     * Inserts a row to the given table.
     *
     * @param tableName   Name of the table.
     * @param contentValue The content value to be inserted.
     *
     * @return The row ID of the inserted row.
     */
    fun insert(tableName: String, contentValue: ContentValues): Long {
        // Unlike the other methods, this one does not catch errors, so they reach the caller.
        return dao.insertRow(tableName, contentValue)
    }

    /**
     * Queries the table to get database rows.
     *
     * @param tableName Name of the table to fetch db rows from
     * @param queryParams Model holding params for query to be applied during select.
     * @return The cursor, or null if an error occurred
     */
    fun query(tableName: String, queryParams: QueryParams): Cursor? {
        try {
            val writableDatabase: SQLiteDatabase = dao.databaseHelper.writableDatabase
            val whereClause = queryParams.whereClause
            val limit = queryParams.limit
            return writableDatabase.query(
                tableName,
                queryParams.projection,
                whereClause?.selection,
                whereClause?.selectionArgs,
                null,
                null,
                queryParams.orderBy,
                if (limit != -1) limit.toString() else null
            )
        } catch (e: Throwable) {
            Logger2.print(1, e, BaseDaoLogMessage(dao, 3))
            // Callers must handle a null cursor and close any cursor they receive.
            return null
        }
    }
}
