/*
 * Holds one feedback option, a nullable numeric id and a label, both defaulting to null.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CandidateFeedbackOptions (
    @Json(name = "option_id")
    val optionId: Int? = null,
    @Json(name = "label")
    val label: String? = null
)
