/*
 * Groups a DuplicateJobId under "duplicate", a JobPostEligibilty under "job_post_eligibilty" and
 * an error string, each null by default.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailsJob(
    @Json(name = "duplicate")
    val duplicate: DuplicateJobId? = null,

    @Json(name = "job_post_eligibilty")
    val jobPostEligibility: JobPostEligibilty? = null,

    @Json(name = "error")
    val error: String? = null

)
