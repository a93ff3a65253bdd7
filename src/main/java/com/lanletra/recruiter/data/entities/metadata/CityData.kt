/*
 * Holds a nullable list of cities read from the JSON key options, null by default.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanletra.recruiter.base.entities.LocationCity

@JsonClass(generateAdapter = true)
data class CityData(
    @Json(name = "options")
    val options: List<LocationCity>? = null
)
