/*
 * Passes each Session operation straight to SessionDao, with no dispatcher switch, error handling
 * or transformation; isSynced and the id list reach the DAO unchanged.
 */
package com.lanletra.recruiter.data.entitiesv2

class SessionRepo(private val sessionDao: SessionDao) {

    suspend fun delete(isSynced: Int) = sessionDao.delete(isSynced)

    suspend fun getLastSession() = sessionDao.getLastSession()

    suspend fun getSession(isSynced: Int) =  sessionDao.getSessions(isSynced)

    suspend fun insert(session: Session) {
        sessionDao.insert(session)
    }

    suspend fun updateSession(session: Session) {
        sessionDao.update(session)
    }

    suspend fun updateStatus(ids: List<Int>) {
        sessionDao.updateStatus(ids)
    }
}
