/*
 * Wraps the job-type DAO for clearing, reading and inserting job types; the suspend writes are
 * marked for worker threads.
 */
package com.lanletra.recruiter.data.repository

import androidx.annotation.WorkerThread
import com.lanletra.recruiter.data.entities.metadata.JobType
import com.lanletra.recruiter.data.entities.metadata.JobTypeDao

class JobTypeRepo(private val jobTypeDao: JobTypeDao) {

    @WorkerThread
    suspend fun deleteAll() {
        jobTypeDao.deleteAll()
    }

    /**
     * Each access calls findAll again; nothing is cached here.
     */
    val jobType get() = jobTypeDao.findAll()

    @WorkerThread
    suspend fun insert(list: Iterable<JobType>) {
        jobTypeDao.insert(list)
    }


}
