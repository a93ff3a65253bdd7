/*
 * Holds job title options and a version number, mapped by Moshi from the JSON keys options and
 * version.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobTitlesList(
    @Json(name = "options") val jobTitleOptions: List<JobTitle>? = null,
    @Json(name = "version") val version: Int? = null
)
