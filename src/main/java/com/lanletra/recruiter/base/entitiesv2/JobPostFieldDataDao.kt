/*
 * Declares a suspending lookup by category id that may return null, and an insert for
 * JobPostFieldData records.
 */
package com.lanletra.recruiter.base.entitiesv2

interface JobPostFieldDataDao {
    suspend fun getJobPostFieldData(categoryId: Int): JobPostFieldData?

    fun insert(jobPostField: JobPostFieldData)
}
