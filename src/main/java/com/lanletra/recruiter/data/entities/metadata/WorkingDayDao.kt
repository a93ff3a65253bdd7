/*
 * Suspending bulk insert and delete of WorkingDay values, plus a LiveData list to observe.
 */
package com.lanletra.recruiter.data.entities.metadata

import androidx.lifecycle.LiveData

interface WorkingDayDao {

    suspend fun insert(workingDays: Iterable<WorkingDay>)

    fun findAll(): LiveData<List<WorkingDay>>

    suspend fun deleteAll()
}
