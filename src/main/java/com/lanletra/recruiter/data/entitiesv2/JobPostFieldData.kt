/*
 * Wraps the form under the single "job_post_fields" key of the response.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobPostFieldData(
    @Json(name = "job_post_fields")
    val jobPostField: JobPostField
)
