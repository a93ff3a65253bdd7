package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The event a widget or banner logs when tapped: its name, category and the screen it came from.
 */
@JsonClass(generateAdapter = true)
data class Analytics(
    @Json(name = "clickEvent") val clickEvent: String? = null,
    @Json(name = "category") val category: String? = null,
    @Json(name = "source") val source: String? = null
) : Serializable
