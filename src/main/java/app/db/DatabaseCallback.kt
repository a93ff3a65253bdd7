package app.db

import androidx.room.RoomDatabase

/** The callback registered on the app database (app_db) when DaoProvider builds it. */
class DatabaseCallback : RoomDatabase.Callback()
