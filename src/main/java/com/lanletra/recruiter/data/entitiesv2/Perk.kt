/*
 * A label-and-id option mapped from the JSON keys "label" and "id"; toString returns only the
 * label, so string conversion shows that text.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Perk(
    @Json(name = "label")
    val label: String,
    @Json(name = "id")
    val id: Int
) : Serializable {
    override fun toString(): String {
        return label
    }
}
