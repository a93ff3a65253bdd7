package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import push.config.SdkInstance

/**
 * The push SDK's own SQLite file (MOEInteractions, or its encrypted twin), opened for
 * [DatabaseManager]. The SDK's tables are created by the SDK's storage module, which the registry
 * does not serve (see stubs/), so this helper creates none itself; the SDK is never initialised
 * in this app.
 */
class MoEDatabaseHelper(
    @JvmField val sdkInstance: SdkInstance,
    context: Context,
    databaseName: String,
) : SQLiteOpenHelper(context, databaseName, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val TAG = "Core_MoEDatabaseHelper"

        /** The last schema version the SDK's upgrade messages name (19). */
        const val DATABASE_VERSION = 19
    }
}
