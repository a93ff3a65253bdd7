/*
 * Wraps WorkLocationTypeDao for work location type lists: the read returns LiveData to observe,
 * while insert and deleteAll are suspend calls.
 */
package com.lanletra.recruiter.data.repository

import androidx.lifecycle.LiveData
import com.lanletra.recruiter.base.entities.metadata.WorkLocationType
import jobpost.WorkLocationTypeDao

class WorkLocationTypeRepo(private val dao: WorkLocationTypeDao) {
    fun getWorkLocationTypeList(): LiveData<List<WorkLocationType>> {
        return dao.getWorkLocationTypeList()
    }

    /**
     * The whole list goes to the DAO in one call.
     */
    suspend fun insert(list: List<WorkLocationType>) {
        dao.insert(list)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
