/*
 * Passes reject-reason reads and writes straight to the DAO; inserting replaces any stored reason
 * with the same optionId.
 */
package com.lanletra.recruiter.data.entities.metadata

class RecruiterRejectionReasonRepo(private val dao: RecruiterRejectionReasonDao) {

    suspend fun getFeedbackOptions(): List<RecruiterRejectReason> {
        return dao.getFeedbackOptions()
    }

    suspend fun insert(feedbackOptions: List<RecruiterRejectReason>) {
        dao.insert(feedbackOptions)
    }
}
