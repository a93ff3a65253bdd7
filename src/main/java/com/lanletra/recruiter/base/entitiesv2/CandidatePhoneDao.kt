/*
 * Suspending phone lookup by user id and CandidatePhone insertion.
 */
package com.lanletra.recruiter.base.entitiesv2

interface CandidatePhoneDao {
    suspend fun getPhoneById(userId: String): String?

    suspend fun insert(candidatePhone: CandidatePhone)
}
