/*
 * Deletes, lists and inserts job post deposit reasons by building task objects against the DAO's
 * database rather than calling DAO methods. Each member first casts the injected DAO to
 * JobPostDepositReasonHolder to reach its database. Any other JobPostDepositReasonDao
 * implementation therefore fails with a ClassCastException.
 */
package com.lanletra.recruiter.data.repository

import androidx.lifecycle.LiveData
import callables.DeleteCallable
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositReason
import jobpost.JobPostDepositReasonDao
import app.recruiter.holders.JobPostDepositReasonHolder as JobPostDepositReasonDaoImpl
import app.db.tasks.DatabaseTask
import queries.QueryFactory
import app.db.tasks.DatabaseTask as DaoCallable

class JobPostDepositReasonRepo(
    private val jobPostDepositReasonDao: JobPostDepositReasonDao
) {

    suspend fun deleteAll() {
        val jobPostDepositReasonDao = this.jobPostDepositReasonDao as JobPostDepositReasonDaoImpl
        val callable = DeleteCallable(jobPostDepositReasonDao, 7)
        DatabaseTask.execute(jobPostDepositReasonDao.database, callable)
    }

    /**
     * Every access acquires a fresh query and builds a new LiveData, so an observer should keep
     * one reference rather than read the property again.
     */
    @Suppress("UNCHECKED_CAST")
    val reasons: LiveData<List<JobPostDepositReason>>
        get() {
            val jobPostDepositReasonDao = this.jobPostDepositReasonDao as JobPostDepositReasonDaoImpl
            val query = QueryFactory.acquire(0, "SELECT * from job_post_deposit_reason")
            val database = jobPostDepositReasonDao.database
            // This must name the table the SQL reads, or later inserts and deletes would not
            // refresh observers.
            val tableNames = arrayOf("job_post_deposit_reason")
            val callable = DaoCallable(9, jobPostDepositReasonDao, query)
            // Re-runs the query whenever the table changes
            return database.invalidationTracker.createLiveData(tableNames, callable) as LiveData<List<JobPostDepositReason>>
        }

    suspend fun insert(list: List<JobPostDepositReason>) {
        val jobPostDepositReasonDao = this.jobPostDepositReasonDao as JobPostDepositReasonDaoImpl
        // The whole list goes to the database in a single task rather than item by item.
        val callable = DaoCallable(8, jobPostDepositReasonDao, list)
        DatabaseTask.execute(jobPostDepositReasonDao.database, callable)
    }
}
