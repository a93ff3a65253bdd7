/*
 * Carries a list of slides and a separate slide count from JSON; both are optional.
 */
package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GtmConfigData(
    @Json(name = "slides") val slides: List<GtmSlide>? = null,
    @Json(name = "totalSlides") val totalSlides: Int? = null
) : Serializable
