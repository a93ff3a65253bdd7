package com.lanletra.recruiter.base.entities.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class BannerData(
    @Json(name = "show_banner") val showBanner: Boolean? = null,
    @Json(name = "banner_type") val bannerType: String? = null,
    @Json(name = "intent_shown") val intentShown: Boolean? = null,
    @Json(name = "intent_image_app_url") val bannerUrl: String? = null,
    @Json(name = "banner_contact_number") val phoneNumber: String? = null,
    @Json(name = "banner_price") val bannerPrice: String? = null,
) : java.io.Serializable
