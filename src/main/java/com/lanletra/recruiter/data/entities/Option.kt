/*
 * Describes one answer option, linked to a question through questionId. All four string fields are
 * optional, default to null and map to snake_case JSON keys.
 */
package com.lanletra.recruiter.data.entities

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
        @Json(name = "details")
        val details: String? = null,
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "label")
        val label: String? = null,
        @Json(name = "question_id")
        val questionId: String? = null
):Serializable
