/*
 * A thin pass-through over PerkDao: insert and deleteAll forward to it, and perks reads its
 * LiveData.
 */
package com.lanletra.recruiter.data.repository

import androidx.lifecycle.LiveData
import com.lanletra.recruiter.data.entitiesv2.Perk
import com.lanletra.recruiter.data.entitiesv2.PerkDao

class PerkRepo(private val dao: PerkDao) {
    suspend fun insert(list: Iterable<Perk>) {
        dao.insert(list)
    }

    suspend fun deleteAll(): Unit = dao.deleteAll()

    val perks: LiveData<List<Perk>>
        get() = dao.findAll()
}
