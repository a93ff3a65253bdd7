/*
 * Wraps a list of feedback options with a version number, both nullable and null by default.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CandidateFeedbackOptionsData(
    @Json(name = "options")
    val options: List<CandidateFeedbackOptions>? = null,
    @Json(name = "version")
    val version: Int? = null

)
