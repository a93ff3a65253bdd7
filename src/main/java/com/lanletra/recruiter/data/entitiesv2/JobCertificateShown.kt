/*
 * Pairs a job id with an is-shown flag, mapped from the JSON keys "job_id" and "is_shown", both
 * required.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobCertificateShown(
    @Json(name = "job_id")
    val jobId: Long,
    @Json(name = "is_shown")
    val isShown: Boolean
) : Serializable
