/*
 * Declares suspending read, bulk insert and delete-all operations over stored feedback options.
 */
package com.lanletra.recruiter.data.entities.metadata

interface CandidateFeedbackOptionsDao {
    suspend fun getFeedbackOptions(): List<CandidateFeedbackOptions>

    suspend fun insert(feedbackOptions: Iterable<CandidateFeedbackOptions>)

    suspend fun deleteAll()
}
