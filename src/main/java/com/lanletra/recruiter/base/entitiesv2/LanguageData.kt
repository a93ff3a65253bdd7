/*
 * Language entry with an optional id and label, both defaulting to null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LanguageData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "label")
    val label: String? = null
): Serializable {
    /**
     * Shows only the label, and the text "null" when label is null.
     */
    override fun toString(): String {
        return label.toString()
    }
}
