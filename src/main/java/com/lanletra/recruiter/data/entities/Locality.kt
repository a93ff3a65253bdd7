/*
 * Describes a locality with a required "_id" string plus an optional label, coordinates, distance
 * and city id, all mutable. Only id lacks a default, so JSON without "_id" cannot be read.
 */
package com.lanletra.recruiter.data.entities

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Locality (
    @Json(name = "_id") var id : String,
    @Json(name = "label") var label : String? = null,
    @Json(name = "latitude") var latitude: Double?=null,
    @Json(name = "longitude") var longitude: Double?=null,
    @Json(name = "distance") var distance: Float?=null,
    @Json(name = "city_id") var cityId: String?=null
) : Serializable{
}
