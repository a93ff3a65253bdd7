/*
 * Holds a visibility flag and an optional list of job titles, which Moshi reads from JSON and
 * writes back to it.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobTitleField (
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "options") val options: List<JobTitle>? = null
) : Serializable
