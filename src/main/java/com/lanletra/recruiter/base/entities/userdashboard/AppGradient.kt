package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The two ends of a background gradient, as colour strings.
 */
@JsonClass(generateAdapter = true)
data class AppGradient(
    @Json(name = "startColor") val startColor: String? = null,
    @Json(name = "endColor") val endColor: String? = null
) : Serializable
