/*
 * Serializable model with a required "visible" flag and an optional list of LocationCity options
 * that defaults to null when absent.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.base.entities.LocationCity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MaximumSalaryField(
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "options") val options: List<LocationCity>? = null,
) : Serializable
