/*
 * Holds one locality as read from JSON, with the _id key mapped to id, coordinates as nullable
 * doubles and every property defaulting to null when absent.
 */
package com.lanletra.recruiter.data.entities.appliesEntites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Locality(
    @Json(name = "parent")
    val parent: String? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "_id")
    val id: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
    @Json(name = "city_id")
    val cityId: String? = null
) : Serializable
