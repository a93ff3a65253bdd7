/*
 * Declares the Room database for events, its DAO accessor and one shared instance slot.
 */
package com.lanletra.eventlog.db

import app.event.DialogBinding
import androidx.room.RoomDatabase

abstract class EventDatabase : RoomDatabase() {

    abstract fun eventDao(): DialogBinding

    companion object {
        /**
         * Volatile, so a value stored by one thread is seen by others without locking.
         */
        @Volatile
        var instance: EventDatabase? = null
    }
}
