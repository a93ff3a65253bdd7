package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A small label shown on a banner: icon, text and its colours.
 */
@JsonClass(generateAdapter = true)
data class Badge(
    @Json(name = "iconUrl") val iconUrl: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "textColor") val textColor: String? = null
) : Serializable
