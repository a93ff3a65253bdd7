/*
 * Holds the tab list and a total job count from one JSON response; the total defaults to 0 when
 * left out.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobTabCountsData(
    @Json(name = "tabs") val tabs: List<JobTabCountsTab>,
    @Json(name = "total_jobs") val totalJobs: Int = 0,
)
