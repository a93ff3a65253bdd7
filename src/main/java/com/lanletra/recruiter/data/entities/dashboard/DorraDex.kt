/*
 * Models a shareable job posting exchanged as JSON through Moshi; each property maps to a
 * snake_case key and defaults to null, so any key may be absent or null.
 */
package com.lanletra.recruiter.data.entities.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses DorraDexJsonAdapter for this class rather than reflection.
 */
@JsonClass(generateAdapter = true)
data class DorraDex(
    @Json(name = "salary_text") val salaryText: String? = null,
    @Json(name = "job_address") val jobAddress: String? = null,
    @Json(name = "share_url") val shareUrl: String? = null,
    @Json(name = "company_name") val companyName: String? = null,
    @Json(name = "no_of_openings") val noOfOpenings: Int? = null,
    @Json(name = "job_title") val jobTitle: String? = null,
    @Json(name = "exp_text") val expText: String? = null,
    @Json(name = "share_text") val shareText: String? = null,
    @Json(name = "email_subject") val emailSubject: String? = null
)
