/*
 * Passes each call straight to CallToActionDao. getCallToAction does not suspend, so it runs on
 * whichever thread calls it.
 */
package com.lanletra.recruiter.data.entities

class CallToActionRepo(private val dao: CallToActionDao) {

    suspend fun all() = dao.all()
    suspend fun deleteAll() = dao.deleteAll()
    fun getCallToAction(ctaId: Int) = dao.getCallToAction(ctaId)

    suspend fun insert(callToActions: List<CallToAction>) {
        dao.insert(callToActions)
    }
}
