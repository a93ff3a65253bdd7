/*
 * Declares clearing, observing and bulk-inserting job types; findAll returns LiveData, not a
 * suspend call.
 */
package com.lanletra.recruiter.data.entities.metadata

import androidx.lifecycle.LiveData

interface JobTypeDao {
    suspend fun deleteAll()

    fun findAll(): LiveData<List<JobType>>

    suspend fun insert(iterable: Iterable<JobType>)
}
