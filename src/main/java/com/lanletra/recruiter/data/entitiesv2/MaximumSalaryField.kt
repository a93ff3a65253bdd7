/*
 * Holds a required visibility flag together with an optional list of LocationCity options, read
 * from the JSON keys visible and options.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.lanletra.recruiter.data.entities.LocationCity
import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaximumSalaryField(

    @Json(name = "visible")
    val visible: Boolean,

    @Json(name = "options")
    val options: List<LocationCity>? = null
) : Serializable
