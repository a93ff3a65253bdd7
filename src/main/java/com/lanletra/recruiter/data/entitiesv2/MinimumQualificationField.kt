/*
 * Holds a visibility flag and an optional list of option strings; options is null when it is
 * omitted.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MinimumQualificationField(
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "options") val options: List<String>? = null,
) : Serializable
