/*
 * Heading text with its variant and color kept as raw JSON strings; all three are optional,
 * Java-serializable and unvalidated.
 */
package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GtmHeading(
    @Json(name = "text") val text: String? = null,
    @Json(name = "variant") val variant: String? = null,
    @Json(name = "color") val color: String? = null
) : Serializable
