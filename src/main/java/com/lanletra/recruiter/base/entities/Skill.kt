/*
 * Holds a skill entry read from JSON, with every property optional and nullable.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Skill(
    @Json(name = "details") val details: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "question_id") val questionId: Int? = null,
) : Serializable {
    /**
     * Shows only the label, and the text null when label is null.
     */
    override fun toString(): String {
        return label.toString()
    }
}
