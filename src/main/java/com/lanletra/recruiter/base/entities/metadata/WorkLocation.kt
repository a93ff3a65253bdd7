/*
 * Work location choices plus a version; an absent "version" key gives 0, not null.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkLocation(
    @Json(name = "options")
    val options: List<WorkLocationType>? = null,
    @Json(name = "version")
    val version: Int? = 0
)
