/*
 * Declares storage for JobPostLimit rows: batch insert, delete all, and reads either as observable
 * LiveData or as a one-shot suspend list.
 */
package com.lanletra.recruiter.base.entitiesv2

import androidx.lifecycle.LiveData

public interface JobPostLimitDao {
    public suspend fun insert(iterable: List<JobPostLimit>)

    public suspend fun deleteAll()

    public fun findAll(): LiveData<List<JobPostLimit>>

    public suspend fun getAll(): List<JobPostLimit>
}
