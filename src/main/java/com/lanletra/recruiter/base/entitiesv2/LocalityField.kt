/*
 * Holds a required visible flag and an optional list of Locality options, serializable and marked
 * for a generated Moshi adapter.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanletra.recruiter.base.entities.Locality
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocalityField(
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "options")
    val options: List<Locality>? = null
): Serializable
