package jobpost

import androidx.room.RoomDatabase

/**
 * The database's category-nudge DAO (Database.categoryNudgeDao), bound to its database. Nothing
 * calls a query on it yet.
 */
class JobPostDaoHolder(@JvmField val database: RoomDatabase)
