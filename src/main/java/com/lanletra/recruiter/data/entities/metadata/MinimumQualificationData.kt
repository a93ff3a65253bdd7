/*
 * Holds optional option strings and a version, null when absent; each JSON key is the same as its
 * property name.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinimumQualificationData(
    @field:Json(name = "options") val options: List<String>? = null,
    @field:Json(name = "version") val version: Int? = null
)
