/*
 * Wraps a list of job items under the JSON key "jobs", which defaults to an empty list rather than
 * null.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobWidgetResponse(
    @Json(name = "jobs") val jobs: List<JobWidgetItem> = emptyList()
) : Serializable
