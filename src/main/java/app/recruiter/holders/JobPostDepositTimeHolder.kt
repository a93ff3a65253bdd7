/*
 * Holds the Room write objects for the job_post_deposit_time table, both tied to the one database
 * passed in. The insertion adapter turns each JobPostDepositTime into an upsert row, and the
 * shared statement empties the table.
 */
package app.recruiter.holders

import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.lanletra.recruiter.base.database.Database_Impl
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositTime
import jobpost.JobPostDepositTimeDao

/**
 * The generated implementation of [JobPostDepositTimeDao]: its insert adapter and its delete-all
 * statement. Reads and inserts run as the database's tasks (tags 10 and 11).
 */
class JobPostDepositTimeHolder(@JvmField val database: Database_Impl) : JobPostDepositTimeDao {

    @JvmField
    val insertionAdapter: EntityInsertionAdapter<JobPostDepositTime> =
        object : EntityInsertionAdapter<JobPostDepositTime>(database) {
            // The time table uses the same column names as the reason table, reasonId and
            // reasonLabel. INSERT OR REPLACE makes a clashing row replace the stored one instead
            // of failing.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `job_post_deposit_time` (`reasonId`,`reasonLabel`) VALUES (?,?)"

            // Placeholders are 1-based in column order, and reasonId is widened to long for
            // binding.
            override fun bind(statement: SupportSQLiteStatement, entity: JobPostDepositTime) {
                statement.bindLong(1, entity.reasonId.toLong())
                val reasonLabel = entity.reasonLabel
                // A null label becomes SQL NULL, since bindString takes only a non-null String.
                if (reasonLabel == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, reasonLabel)
                }
            }
        }

    @JvmField
    val preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        // This statement is shared and reused, so every acquire must be paired with a release.
        override fun createQuery(): String = "DELETE FROM job_post_deposit_time"
    }
}
