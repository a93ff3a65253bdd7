/*
 * Holds an optional list of option strings and a version, both null when absent.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobTypesData(
    @Json(name = "options") val options: List<String>? = null,
    @Json(name = "version") val version: Int? = null
)
