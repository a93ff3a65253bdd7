/*
 * Holds a location with a required id and an optional label.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SpecificFamousLocation(
    @Json(name = "id") val id: Int,
    @Json(name = "label") val label: String? = null,
) : Serializable
