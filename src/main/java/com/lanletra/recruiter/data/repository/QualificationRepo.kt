/*
 * Wraps QualificationDao for qualification metadata: insert and deleteAll forward as suspend
 * calls, and qualification returns the DAO's findAll LiveData on every read.
 */
package com.lanletra.recruiter.data.repository

import androidx.lifecycle.LiveData
import com.lanletra.recruiter.data.entities.metadata.Qualification
import com.lanletra.recruiter.data.entities.metadata.QualificationDao

class QualificationRepo(private val qualificationDao: QualificationDao) {
    suspend fun insert(list: Iterable<Qualification>) {
        qualificationDao.insert(list)
    }

    suspend fun deleteAll(): Unit = qualificationDao.deleteAll()

    val qualification: LiveData<List<Qualification>>
        get() = qualificationDao.findAll()
}
