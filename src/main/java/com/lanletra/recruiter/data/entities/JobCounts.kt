/*
 * Per-status job tallies mapped from upper-case JSON keys; each count is a non-null Int that
 * defaults to 0 when its key is missing.
 */
package com.lanletra.recruiter.data.entities

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobCounts(
    @Json(name = "ENABLED")
    val enabled: Int = 0,
    @Json(name = "DISABLED")
    val disabled: Int = 0,
    @Json(name = "EXPIRED")
    val expired: Int = 0,
    @Json(name = "WITHDRAWN")
    val withdrawn: Int = 0,
    @Json(name = "UNDER_REVIEW")
    val under_review: Int = 0
) : Serializable
