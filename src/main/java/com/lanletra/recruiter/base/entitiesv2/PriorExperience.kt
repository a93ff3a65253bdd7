/*
 * Holds one prior-experience entry with a required id and category_id and an optional label that
 * defaults to null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PriorExperience(
    @Json(name = "id") val id: Int,
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "label") val label: String? = null,
) : Serializable {
    /**
     * Returns only the label, so a null label prints as the text null.
     */
    override fun toString(): String {
        return label.toString()
    }
}
