/*
 * Holds the nullable "job_id" and "tab" strings of a job-post reply; both default to null.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobPostResponse(
    @Json(name = "job_id") var jobId : String? = null,
    @Json(name = "tab") var openTab : String? = null
) {

}
