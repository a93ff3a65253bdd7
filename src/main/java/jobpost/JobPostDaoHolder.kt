package jobpost

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import metadata.JobMedianValue

/**
 * The database's category-nudge DAO (Database.categoryNudgeDao), bound to its database: the
 * `Category_Nudge_Data` rows (each category's median experience and qualification) the job post
 * form nudges towards.
 */
class JobPostDaoHolder(@JvmField val database: RoomDatabase) {

    /** Empties the table. */
    suspend fun delete() {
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL("DELETE FROM `Category_Nudge_Data`")
        })
    }

    /** Inserts the rows, replacing those of the same category. */
    suspend fun insert(values: List<JobMedianValue>) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement(
                "INSERT OR REPLACE INTO `Category_Nudge_Data` " +
                    "(`categoryId`,`medianMinExperience`,`medianQualification`) VALUES (?,?,?)"
            )
            database.beginTransaction()
            try {
                for (value in values) {
                    statement.bindString(1, value.categoryId)
                    statement.bindLong(2, value.medianMinExperience.toLong())
                    statement.bindLong(3, value.medianQualification.toLong())
                    statement.executeInsert()
                    statement.clearBindings()
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                statement.close()
            }
        })
    }
}
