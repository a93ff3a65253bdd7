/*
 * Passes deletes, inserts and reads of the gender list straight to GenderDao. Only the read is not
 * a suspend call.
 */
package com.lanletra.recruiter.data.repository

import androidx.lifecycle.LiveData
import com.lanletra.recruiter.data.entities.metadata.Gender
import com.lanletra.recruiter.data.entities.metadata.GenderDao

class GenderRepo(
    private val genderDao: GenderDao
) {

    suspend fun deleteAll() {
        genderDao.deleteAll()
    }

    /**
     * Each access calls findAll again rather than holding on to one result.
     */
    val gender: LiveData<List<Gender>>
        get() = genderDao.findAll()

    suspend fun insert(list: Iterable<Gender>) {
        genderDao.insert(list)
    }
}
