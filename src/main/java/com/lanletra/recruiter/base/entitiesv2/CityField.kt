/*
 * Holds a visibility flag and an optional city list; its adapter requires visible and leaves
 * options null when the key is absent.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.base.entities.LocationCity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CityField(@Json(name = "visible") val visible: Boolean,
                     @Json(name = "options") val options: List<LocationCity>? = null
): Serializable
