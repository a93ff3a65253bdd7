/*
 * Pairs optional EnhancedJDTemplates with an optional list of placeholder strings; both default to
 * null when absent.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnhancedJDResponse(
    @Json(name = "templates")
    val templates: EnhancedJDTemplates? = null,
    @Json(name = "placeholders")
    val placeholders: List<String>? = null,
)
