/*
 * Deletes, lists and inserts job post deposit times in the same way as the deposit reason
 * repository, through task objects run against the DAO's database. Each member casts the injected
 * DAO to JobPostDepositTimeHolder, so any other implementation throws a ClassCastException.
 */
package com.lanletra.recruiter.data.repository

import androidx.lifecycle.LiveData
import callables.DeleteCallable
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositTime
import jobpost.JobPostDepositTimeDao
import app.recruiter.holders.JobPostDepositTimeHolder as JobPostDepositTimeDaoImpl
import app.db.tasks.DatabaseTask
import queries.QueryFactory
import app.db.tasks.DatabaseTask as DaoCallable

class JobPostDepositTimeRepo(
    private val jobPostDepositTimeDao: JobPostDepositTimeDao
) {

    suspend fun deleteAll() {
        val jobPostDepositTimeDao = this.jobPostDepositTimeDao as JobPostDepositTimeDaoImpl
        val callable = DeleteCallable(jobPostDepositTimeDao, 8)
        DatabaseTask.execute(jobPostDepositTimeDao.database, callable)
    }

    /**
     * Despite its name, this property yields deposit times. Each access builds a new query and a
     * new LiveData, so callers should observe one instance.
     */
    @Suppress("UNCHECKED_CAST")
    val reasons: LiveData<List<JobPostDepositTime>>
        get() {
            val jobPostDepositTimeDao = this.jobPostDepositTimeDao as JobPostDepositTimeDaoImpl
            val query = QueryFactory.acquire(0, "SELECT * from job_post_deposit_time")
            val database = jobPostDepositTimeDao.database
            // This must match the table in the SQL above so that changes to deposit times
            // re-trigger the query.
            val tableNames = arrayOf("job_post_deposit_time")
            val callable = DaoCallable(11, jobPostDepositTimeDao, query)
            // Re-runs the query whenever the table changes
            return database.invalidationTracker.createLiveData(tableNames, callable) as LiveData<List<JobPostDepositTime>>
        }

    suspend fun insert(list: List<JobPostDepositTime>) {
        val jobPostDepositTimeDao = this.jobPostDepositTimeDao as JobPostDepositTimeDaoImpl
        // The list is handed to the database as one task, not row by row.
        val callable = DaoCallable(10, jobPostDepositTimeDao, list)
        DatabaseTask.execute(jobPostDepositTimeDao.database, callable)
    }
}
