/*
 * Wraps a JobTitlesList read from or written to the JSON key job_titles.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobTitlesRecommendedData(
    @Json(name = "job_titles") val jobTitlesList: JobTitlesList? = null
)
