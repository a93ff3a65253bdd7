/*
 * Holds a name and an integer version, both required: neither has a default or accepts null.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
    @Json(name = "name") val name: String,
    @Json(name = "version") val version: Int
)
