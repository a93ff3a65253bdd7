/*
 * Model whose three JSON fields, "id", "h1" and "h2", are each optional and default to null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Messaging(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "h1") val h1: String? = null,
    @Json(name = "h2") val h2: String? = null,
)
