/*
 * Key/value string pair; either side may be null or missing in the JSON.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(
    @Json(name ="key") val key: String?,
    @Json(name ="value") val value: String?
)
