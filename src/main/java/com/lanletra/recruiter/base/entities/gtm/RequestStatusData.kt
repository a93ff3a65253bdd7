/*
 * Holds a request's type, status and numeric id from JSON; each one is null when absent.
 */
package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RequestStatusData(
    @Json(name = "requestType") val requestType: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "requestId") val requestId: Long? = null
): Serializable
