/*
 * Holds a candidate's user id with an optional phone number.
 */
package com.lanletra.recruiter.base.entitiesv2

data class CandidatePhone(
    val userId: String,
    val phone: String? = null
)
