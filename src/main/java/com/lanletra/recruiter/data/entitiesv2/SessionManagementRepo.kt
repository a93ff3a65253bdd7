/*
 * Wraps the session-management DAO for coroutines: the read runs on the IO dispatcher and turns
 * any exception into null, while inserts and updates run on the caller's context.
 */
package com.lanletra.recruiter.data.entitiesv2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionManagementRepo(
    private val sessionManagementDao: SessionManagementDao,
)  {


    suspend fun getCurrentSessionDetails(): SessionManagementInfo? = withContext(Dispatchers.IO) {
        try {
            sessionManagementDao.getCurrentSession()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun insertCurrentSessionDetails(session: SessionManagementInfo) {
        sessionManagementDao.insertSession(session)
    }

    suspend fun updateCurrentSessionDetails(session: SessionManagementInfo) {
        sessionManagementDao.updateSession(session)
    }
}
