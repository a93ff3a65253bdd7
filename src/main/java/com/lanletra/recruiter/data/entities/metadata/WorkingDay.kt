/*
 * Moshi-generated adapter maps a JSON object's "label" string into a WorkingDay value.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkingDay(
    @Json(name = "label")
    val label: String,
)
