/*
 * One job type, with a required label read from JSON key label.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobType(
    @Json(name = "label")
    val label: String
)
