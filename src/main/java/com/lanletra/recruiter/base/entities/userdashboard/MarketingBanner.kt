/*
 * Holds banner settings read from JSON: an autoplay flag, an interval value and the list from the
 * "banners" key, all defaulting to null.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * Banner meta data
 */
data class MarketingBanner(
        @Json(name = "autoPlay") val autoPlay: Boolean? = null, // enable the autoplay
        @Json(name = "autoPlayInterval") val autoPlayInterval: Long? = null,
        @Json(name = "banners") val bannerConfigs: List<BannerConfig>? = null
)
