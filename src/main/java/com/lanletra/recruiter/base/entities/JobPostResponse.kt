/*
 * Holds a job_id string, a tab name read into openTab, and two nullable flags, isDraft and
 * isScreeningApplicable. Every property defaults to null.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data
class JobPostResponse(
    @Json(name = "job_id") val jobId: String? = null,
    @Json(name = "tab") val openTab: String? = null,
    @Json(name = "isDraft") val isDraft: Boolean? = null,
    @Json(name = "isScreeningApplicable") val isScreeningApplicable: Boolean? = null
)
