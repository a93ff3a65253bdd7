/*
 * Pairs an optional resource string with an optional action string, both null when the JSON omits
 * them.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Permission(
    @Json(name = "resource")
    val resource: String? = null,
    @Json(name = "action")
    val action: String? = null
)
