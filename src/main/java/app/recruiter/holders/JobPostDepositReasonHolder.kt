/*
 * Holds the Room write objects for the job_post_deposit_reason table, both tied to the one
 * database passed in. The insertion adapter turns each JobPostDepositReason into an upsert row.
 * The shared statement empties the table.
 */
package app.recruiter.holders

import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.lanletra.recruiter.base.database.Database_Impl
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositReason
import jobpost.JobPostDepositReasonDao

/**
 * The generated implementation of [JobPostDepositReasonDao]: its insert adapter and its delete-all
 * statement. Reads and inserts run as the database's tasks (tags 8 and 9).
 */
class JobPostDepositReasonHolder(@JvmField val database: Database_Impl) : JobPostDepositReasonDao {

    @JvmField
    val insertionAdapter: EntityInsertionAdapter<JobPostDepositReason> =
        object : EntityInsertionAdapter<JobPostDepositReason>(database) {
            // INSERT OR REPLACE makes a row that clashes with an existing row's unique key replace
            // that row instead of failing, so inserting the same list twice leaves one copy of
            // each row.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `job_post_deposit_reason` (`reasonId`,`reasonLabel`) VALUES (?,?)"

            // Placeholders are numbered from 1 in column order: reasonId goes to 1 as a long and
            // reasonLabel to 2.
            override fun bind(statement: SupportSQLiteStatement, entity: JobPostDepositReason) {
                statement.bindLong(1, entity.reasonId.toLong())
                val reasonLabel = entity.reasonLabel
                // A null label is bound as SQL NULL, because bindString takes only a non-null
                // String.
                if (reasonLabel == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, reasonLabel)
                }
            }
        }

    @JvmField
    val preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        // Room compiles this statement once and lends it out through acquire and release, so each
        // user must release it after executing.
        override fun createQuery(): String = "DELETE FROM job_post_deposit_reason"
    }
}
