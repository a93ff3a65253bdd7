/*
 * Holds one slide's optional id, image and list of headings as read from JSON; every property
 * defaults to null.
 */
package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GtmSlide(
    @Json(name = "id") val id: Int?   = null,
    @Json(name = "image") val image: GtmImage?  = null,
    @Json(name = "headings") val headings: List<GtmHeading>? = null
): Serializable
