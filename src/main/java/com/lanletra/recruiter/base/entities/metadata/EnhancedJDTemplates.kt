/*
 * Holds two optional template strings, read from the snake_case JSON keys given in @Json and
 * defaulting to null.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnhancedJDTemplates(
    @Json(name = "descriptive_template")
    val descriptiveTemplate: String? = null,
    @Json(name = "static_template")
    val staticTemplate: String? = null,
)
