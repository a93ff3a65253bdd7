package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.Json as h_2
import com.squareup.moshi.JsonClass as l_2
import java.io.Serializable

/**
 * Every property is nullable with a default, so an empty object still produces a GtmSlide.
 */
@l_2(generateAdapter = true)
data class GtmSlide(
    @h_2(name = "id") val id: Int?   = null,
    @h_2(name = "image") val image: GtmImage?  = null,
    @h_2(name = "headings") val headings: List<GtmHeading>? = null
): Serializable
