/*
 * Single optional string. An empty JSON object {} parses to Empty(empty = null).
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Empty(
    @Json(name = "empty")
    val empty:String?=null
)
