/*
 * A work location choice; id and "label" (stored as key) are required, and "text" is optional.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkLocationType(
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val key: String,
    @Json(name = "text")
    val text: String? = null
)
