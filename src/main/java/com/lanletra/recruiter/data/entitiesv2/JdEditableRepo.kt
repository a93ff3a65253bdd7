/*
 * Delegates directly to JdEditableDao; insert needs a coroutine, and findAll returns the DAO's
 * LiveData.
 */
package com.lanletra.recruiter.data.entitiesv2

class JdEditableRepo(private val jdEditableDao: JdEditableDao) {

    fun findAll() = jdEditableDao.findAll()

    suspend fun insert(list: Iterable<JdEditable>) {
        jdEditableDao.insert(list)
    }
}
