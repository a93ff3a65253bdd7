/*
 * Holds JobTitle options and a version, read from JSON key version into versions; both default to
 * null.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.lanletra.recruiter.base.entitiesv2.JobTitle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobTitleData(
    @Json(name = "options") val options: List<JobTitle>? = null,
    @Json(name = "version") val versions: Int? = null
)
