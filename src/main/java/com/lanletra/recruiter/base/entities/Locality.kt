/*
 * Holds one locality from JSON: a required _id plus an optional label, coordinates, distance and
 * city id, all of which default to null; it is Serializable.
 */
package com.lanletra.recruiter.base.entities

import androidx.annotation.NonNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Locality(
    @Json(name = "_id") @NonNull val id: String,
    @Json(name = "label") val label: String? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "distance") val distance: Float? = null,
    @Json(name = "city_id") val cityId: String? = null
) : Serializable {
    /** The locality's name: its label. */
    val name: String? get() = label

    /**
     * Gives the label alone, or the text "null" when label is null.
     */
    override fun toString(): String {
        return label.toString()
    }
}
