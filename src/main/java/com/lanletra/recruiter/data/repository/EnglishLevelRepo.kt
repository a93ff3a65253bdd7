/*
 * Passes bulk deletes and inserts of English levels straight to EnglishLevelDao. It has no read
 * path, and callers must run both calls from a coroutine.
 */
package com.lanletra.recruiter.data.repository

import com.lanletra.recruiter.data.entities.metadata.EnglishLevel
import com.lanletra.recruiter.data.entities.metadata.EnglishLevelDao

class EnglishLevelRepo(
    private val englishLevelDao: EnglishLevelDao
) {

    suspend fun deleteAll() {
        englishLevelDao.deleteAll()
    }

    suspend fun insert(list: Iterable<EnglishLevel>) {
        englishLevelDao.insert(list)
    }
}
