/*
 * Serializable Moshi model with a required visible flag and an optional list of option strings
 * defaulting to null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobLocationType(
        @Json(name = "visible") val visible: Boolean,
        @Json(name = "options") val options: List<String>? = null
) : Serializable
