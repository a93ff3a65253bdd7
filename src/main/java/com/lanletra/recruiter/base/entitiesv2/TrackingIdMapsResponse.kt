/*
 * Response for one tracking id, holding its session flag and its list of APIs. Every field is
 * optional and is read from the snake_case keys named by @Json.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackingIdMapsResponse(
    @Json(name = "tracking_id")
    val trackingId: String? = null,
    @Json(name = "session_dependent")
    val sessionDependent: Boolean? = null,
    @Json(name = "apis")
    val apiList: List<TrackingIdApi>? = null
) : Serializable
