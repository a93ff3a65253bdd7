/*
 * Holds one city from JSON: a required _id plus an optional label, coordinates, locality, image
 * URL and job count, with the job count kept as a string. All optional fields default to null, and
 * the class is Serializable.
 */
package com.lanletra.recruiter.base.entities

import androidx.annotation.NonNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationCity(
    @Json(name = "_id") @NonNull val id: String,
    @Json(name = "label") val label: String? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "locality") val locality: String? = null,
    @Json(name = "image_url") val imageURL: String? = null,
    @Json(name = "job_count") val jobCount: String? = null
) : Serializable {
    /** The city's name: its label. */
    val cityName: String? get() = label

    /**
     * Returns the label, or the text "null" when it is null.
     */
    override fun toString(): String {
        return label.toString()
    }
}
