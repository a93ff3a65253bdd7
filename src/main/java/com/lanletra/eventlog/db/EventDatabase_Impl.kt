package com.lanletra.eventlog.db

import event.CloseJobCallback
import app.event.DialogBinding
import framework.OpenHelperConfiguration
import helper.OpenHelperCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import storage.ClientDetailsCallback
import storage.CloseIconListener

class EventDatabase_Impl : EventDatabase() {
    /**
     * Read without the lock in eventDao, so writes must be visible across threads.
     */
    @Volatile
    @JvmField
    var _eventDao: DialogBinding? = null

    override fun createInvalidationTracker(): ClientDetailsCallback {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // The shadow-table and view maps are empty; only "events" is tracked.
        return ClientDetailsCallback(this, shadowTablesMap, viewTables, "events")
    }

    override fun createOpenHelper(config: CloseIconListener): OpenHelper {
        val openHelper = config.openHelperFactory.create(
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

    override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> {
        // No auto-migrations; a new empty list is returned on each call.
        return ArrayList()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Any>?> {
        // DialogBinding is registered with an empty converter list.
        return hashMapOf<Class<*>, List<Any>?>(DialogBinding::class.java to emptyList())
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
        return HashSet()
    }

    override fun eventDao(): DialogBinding {
        // Fast path skips the lock once the DAO exists.
        _eventDao?.let { return it }
        synchronized(this) {
            // Re-checked under the lock so that only one DialogBinding is created per database.
            if (_eventDao == null) {
                _eventDao = DialogBinding(this)
            }
            return _eventDao!!
        }
    }

}
