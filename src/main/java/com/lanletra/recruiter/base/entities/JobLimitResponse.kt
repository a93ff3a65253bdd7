/*
 * Holds the job-posting limit state read from JSON: free and paid counts left, their threshold
 * counts, whether posting is allowed, and the texts and contact details for when the limit runs
 * out. Every property is nullable and defaults to null, so any key may be absent.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.lanletra.recruiter.base.entities.dashboard.EmailContactInformation

@JsonClass(generateAdapter = true)
data class JobLimitResponse(
    @Json(name = "free_job_count_available") val freeJobCountAvailable: Int? = null,
    @Json(name = "paid_job_count_available") val paidJobCountAvailable: Int? = null,
    @Json(name = "free_job_left_threshold_count") val freeJobLeftThresholdCount: Int? = null,
    @Json(name = "paid_job_left_threshold_count") val paidJobLeftThresholdCount: Int? = null,
    @Json(name = "can_post") val canPost: Boolean? = null,
    @Json(name = "job_distinction") val jobDistinction: String? = null,
    @Json(name = "limit_exhaust_h1") val limitExhaustH1: String? = null,
    @Json(name = "limit_exhaust_h2") val limitExhaustH2: String? = null,
    @Json(name = "call_cta_text") val jobLimitCallCta: String? = null,
    @Json(name = "limit_exhaust_h3") val limitExhaustH3: String? = null,
    @Json(name = "type") val limitExhaustType: String? = null,
    @Json(name = "email_contact_information") val emailContactInformation: EmailContactInformation?= null
)
