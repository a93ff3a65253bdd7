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
) : java.io.Serializable {
    /**
     * What the serialization plugin would generate for BannerDataSerializer: the values read, with
     * the mask of the elements read (bit n for element n); a value not read stays null.
     */
    constructor(
        seen0: Int, showBanner: Boolean?, bannerType: String?, intentShown: Boolean?, bannerUrl: String?,
        phoneNumber: String?, bannerPrice: String?,
    ) : this(
        if ((seen0 and 1) != 0) showBanner else null,
        if ((seen0 and 2) != 0) bannerType else null,
        if ((seen0 and 4) != 0) intentShown else null,
        if ((seen0 and 8) != 0) bannerUrl else null,
        if ((seen0 and 16) != 0) phoneNumber else null,
        if ((seen0 and 32) != 0) bannerPrice else null,
    )
}
