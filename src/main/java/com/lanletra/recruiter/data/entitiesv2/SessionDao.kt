/*
 * Suspending session storage: insert, update, delete and query by the integer sync value, batch
 * status updates by id list, and the latest session, which may be null.
 */
package com.lanletra.recruiter.data.entitiesv2

interface SessionDao {
    suspend fun insert(session: Session)

    suspend fun update(session: Session)

    suspend fun delete(isSynced: Int): Int

    suspend fun getSessions(): List<Session>

    suspend fun getSessions(isSynced: Int): List<Session>

    suspend fun updateStatus(ids: List<Int>)

    suspend fun getLastSession(): Session?
}
