package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * One marketing banner on the dashboard. Every key is optional and defaults to null.
 */
@JsonClass(generateAdapter = true)
data class BannerConfig(
    @Json(name = "ctaButton") val ctaButton: CtaButton? = null,
    @Json(name = "analytics") val analytics: Analytics? = null,
    @Json(name = "styling") val styling: Styling? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "badge") val badge: Badge? = null,
    @Json(name = "data") val data: Data? = null,
    @Json(name = "action") val action: WidgetAction? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "leftImage") val leftImage: String? = null,
    @Json(name = "rightImage") val rightImage: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "riveFile") val riveFile: String? = null
) : Serializable
