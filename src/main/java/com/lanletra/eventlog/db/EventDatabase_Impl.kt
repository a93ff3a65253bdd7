/*
 * Concrete Room database for the single `events` table, linking Room's setup steps to this class.
 * createOpenHelper hands Room an open helper whose callback wraps this instance in a
 * CloseJobCallback. onDatabaseCreated and onDatabaseOpened forward to the callbacks registered on
 * the builder, and on open also store the handle and start invalidation tracking. eventDao builds
 * one DialogBinding per database on first use and reuses it. clearAllTables empties the table
 * inside a transaction and then compacts the file.
 */
package com.lanletra.eventlog.db

import event.CloseJobCallback
import app.event.DialogBinding
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.room.RoomOpenHelper as OpenHelperCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.room.InvalidationTracker
import androidx.room.DatabaseConfiguration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class EventDatabase_Impl : EventDatabase() {
    @Volatile
    @JvmField
    var _eventDao: DialogBinding? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Only `events` is tracked; with no shadow tables or views, both maps stay empty.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "events")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): OpenHelper {
        // Room compares the identity hash stored in the file with these two strings when it opens
        // the file, to detect a schema mismatch.
        val openHelper = config.sqliteOpenHelperFactory.create(
            OpenHelperConfiguration(
                config.context,
                config.name,
                OpenHelperCallback(
                    config,
                    CloseJobCallback(this),
                    "1dcc8dc0fb5311a92afc658e0bc0497d",
                    "fedd8a76db8533edb753c02c9813e98b",
                ),
                false,
                false
            )
        )
        return openHelper
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        return hashMapOf<Class<*>, List<Class<*>>>(DialogBinding::class.java to emptyList())
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun eventDao(): DialogBinding {
        // The fast path reads the volatile field without locking. The synchronized block checks
        // again, so two threads making their first call at once still create only one
        // DialogBinding.
        _eventDao?.let { return it }
        synchronized(this) {
            if (_eventDao == null) {
                _eventDao = DialogBinding(this)
            }
            return _eventDao!!
        }
    }

    override fun clearAllTables() {
        // This blocks on disk work, so Room refuses to run it on the main thread.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `events`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // This runs after the transaction ends, whether or not it succeeded. The checkpoint
            // writes pending WAL pages into the main file. VACUUM cannot run inside a transaction,
            // so it is skipped while one is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /** Run by CloseJobCallback once the file's table is made: the builder's callbacks see it. */
    internal fun onDatabaseCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Run by CloseJobCallback each time the file opens: keeps the handle, starts change tracking. */
    internal fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        // The handle is stored and tracking started before the builder's onOpen callbacks run.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

}
