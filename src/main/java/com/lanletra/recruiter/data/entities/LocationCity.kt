/*
 * Holds one city record read from JSON through Moshi, keyed by the required `_id`. Every other
 * field is optional and defaults to null. It is Serializable, and toString gives only the label.
 */
package com.lanletra.recruiter.data.entities

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationCity(
        @Json(name = "_id")
        var id: String,
        @Json(name = "label")
        var label: String? = null,
        @Json(name = "latitude")
        var latitude: Double? = null,
        @Json(name = "longitude")
        var longitude: Double? = null,
        @Json(name = "locality")
        var locality: String? = null,
        @Json(name = "image_url")
        var imageUrl: String? = null,
        @Json(name = "job_count")
        var jobCount: String? = null
) : Serializable {
    /**
     * The string template turns a null label into the text "null", not an empty string.
     */
    override fun toString(): String {
        return "$label"
    }
}
