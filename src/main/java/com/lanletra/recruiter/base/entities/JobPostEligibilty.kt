/*
 * Holds the job-posting eligibility payload that JobPostEligibiltyJsonAdapter reads and writes: a
 * nullable can_post flag, several text fields, a type string, a contact number and nested email
 * contact details. Every property is nullable and defaults to null.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanletra.recruiter.base.entities.dashboard.EmailContactInformation

@JsonClass(generateAdapter = true)
data
class JobPostEligibilty(
        @Json(name = "can_post") val canPost: Boolean? = null,
        @Json(name = "job_distinction") val jobDistinction: String? = null,
        @Json(name = "limit_exhaust_h1") val limitExhaustH1: String? = null,
        @Json(name = "limit_exhaust_h2") val limitExhaustH2: String? = null,
        @Json(name = "call_cta_text") val jobLimitCallCta: String? = null,
        @Json(name = "limit_exhaust_h3") val limitExhaustH3: String? = null,
        @Json(name = "type") val limitExhaustType: String? = null,
        @Json(name = "contact_number") val contactNumber: String? = null,
        @Json(name = "email_contact_information") val emailContactInformation: EmailContactInformation? = null
)
