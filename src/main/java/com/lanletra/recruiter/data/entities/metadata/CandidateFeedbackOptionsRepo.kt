/*
 * Passes feedback option reads, bulk inserts and deletions straight through to the injected DAO.
 */
package com.lanletra.recruiter.data.entities.metadata

class CandidateFeedbackOptionsRepo(private val dao: CandidateFeedbackOptionsDao) {


    suspend fun getFeedbackOptions() = dao.getFeedbackOptions()

    suspend fun insert(feedbackOptions: List<CandidateFeedbackOptions>) = dao.insert(feedbackOptions)

    suspend fun deleteAll() = dao.deleteAll()


}
