/*
 * Wraps a single optional count value read from the "count" key.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterCountResponse(
    @Json(name = "count")
    val count: Int? = null
)
