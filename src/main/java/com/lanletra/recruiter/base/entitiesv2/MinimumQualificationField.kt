/*
 * Serializable model: a required "visible" flag, plus optional string options, a "default_option"
 * string and a "median_value" integer, each null when absent.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MinimumQualificationField(
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "options") val options: List<String>? = null,
    @Json(name = "default_option") val defaultOption: String? = null,
    @Json(name = "median_value") val medianValue: Int? = null,
) : Serializable
