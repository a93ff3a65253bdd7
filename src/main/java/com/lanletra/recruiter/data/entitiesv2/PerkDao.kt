/*
 * A non-suspending bulk insert, a suspending delete of all perks, and an observable full list.
 */
package com.lanletra.recruiter.data.entitiesv2

import androidx.lifecycle.LiveData

interface PerkDao {
    fun insert(perks: Iterable<Perk>)

    suspend fun deleteAll()

    fun findAll(): LiveData<List<Perk>>
}
