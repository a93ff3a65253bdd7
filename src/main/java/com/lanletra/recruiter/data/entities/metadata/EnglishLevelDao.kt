/*
 * Declares clearing, listing and bulk-inserting English levels; findAll suspends and returns a
 * list.
 */
package com.lanletra.recruiter.data.entities.metadata

interface EnglishLevelDao {
    suspend fun deleteAll()

    suspend fun findAll(): List<EnglishLevel>

    suspend fun insert(iterable: Iterable<EnglishLevel>)
}
