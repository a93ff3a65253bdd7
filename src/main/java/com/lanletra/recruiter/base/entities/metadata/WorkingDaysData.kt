/*
 * Working day options as plain strings, plus a version; both are null when their keys are absent.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkingDaysData(
    @Json(name = "options")
    val options: List<String>? = null,
    @Json(name = "version")
    val version: Int? = null
)
