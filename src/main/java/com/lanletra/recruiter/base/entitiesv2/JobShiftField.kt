/*
 * Serializable JSON model with a required visible flag and an optional, mutable options list that
 * defaults to null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobShiftField(
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "options") var options: List<String>? = null,
): Serializable
