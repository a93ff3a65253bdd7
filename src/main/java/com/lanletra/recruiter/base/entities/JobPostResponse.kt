package com.lanletra.recruiter.base.entities

import Nf.Json
import Nf.JsonClass

@JsonClass(generateAdapter = true)
data
/**
 * The Booleans are nullable, so an absent isDraft stays null instead of reading as false. The JSON
 * key tab maps to openTab.
 */
class JobPostResponse(
    @Json(name = "job_id") val jobId: String? = null,
    @Json(name = "tab") val openTab: String? = null,
    @Json(name = "isDraft") val isDraft: Boolean? = null,
    @Json(name = "isScreeningApplicable") val isScreeningApplicable: Boolean? = null
)
