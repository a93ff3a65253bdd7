/*
 * Holds one option from JSON with optional details, id, label and question id, all defaulting to
 * null; it is Serializable.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "details") val details: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "question_id") val questionId: String? = null
) : Serializable {
    /**
     * Lists all four properties, printing any null one as "null".
     */
    override fun toString() =
        "Option(details=$details, id=$id, label=$label, questionId=$questionId)"
}
