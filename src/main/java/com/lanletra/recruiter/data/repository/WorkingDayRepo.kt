/*
 * Wraps WorkingDayDao so working-day lists are observed as LiveData from findAll, and written or
 * cleared through the suspend insert and deleteAll calls.
 */
package com.lanletra.recruiter.data.repository

import androidx.lifecycle.LiveData
import com.lanletra.recruiter.data.entities.metadata.WorkingDay
import com.lanletra.recruiter.data.entities.metadata.WorkingDayDao

class WorkingDayRepo(private val dao: WorkingDayDao) {
    fun getWorkingDays(): LiveData<List<WorkingDay>> {
        return dao.findAll()
    }

    suspend fun insert(list: Iterable<WorkingDay>) {
        dao.insert(list)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

}
