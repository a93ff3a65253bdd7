/*
 * Holds a required visible flag and an optional integer from the JSON key "median_value", which
 * stays null when absent; instances are Java-serializable.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ExperienceField(
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "median_value")
    val medianValue: Int? = null
): Serializable
