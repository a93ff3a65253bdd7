/*
 * Wrapper whose optional config field holds a nested Config object.
 */
package com.lanletra.recruiter.data.entities.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreLiveConfig (
    @Json(name = "config")
    val config: Config? = null
)
