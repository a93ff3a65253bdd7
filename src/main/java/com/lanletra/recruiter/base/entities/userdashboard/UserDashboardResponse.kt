package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top-level container for the user dashboard response.
 */
@JsonClass(generateAdapter = true)
data class UserDashboardResponse(
    @Json(name = "marketingBanners")
    val marketingBanner: MarketingBanner? = null,
    @Json(name = "widgets")
    val widgets: List<WidgetConfig>? = null
)
