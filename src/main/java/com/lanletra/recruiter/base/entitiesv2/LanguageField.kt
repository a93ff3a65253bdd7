/*
 * Holds a required visible flag and an optional list of LanguageData options, with a generated
 * Moshi adapter.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LanguageField(
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "options")
    val options: List<LanguageData>? = null
): Serializable
