/*
 * Carries a required visible flag and an optional mutable list of option strings that defaults to
 * null.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobShiftField (
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "options") var options: MutableList<String>? = null
) : Serializable
