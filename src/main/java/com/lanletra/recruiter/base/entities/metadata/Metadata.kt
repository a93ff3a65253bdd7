/*
 * Pairs a required name with a required integer version, neither having a default.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
    @Json(name = "name") val name: String,
    @Json(name = "version") val version: Int
)
