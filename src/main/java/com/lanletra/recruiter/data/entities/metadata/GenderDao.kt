/*
 * Declares clearing, observing and bulk-inserting genders; findAll returns LiveData rather than
 * suspending.
 */
package com.lanletra.recruiter.data.entities.metadata

import androidx.lifecycle.LiveData

interface GenderDao {
    suspend fun deleteAll()

    fun findAll(): LiveData<List<Gender>>

    suspend fun insert(iterable: Iterable<Gender>)
}
