/*
 * Pair of image references, one under default and one under lg, both optional and
 * Java-serializable.
 */
package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GtmImage(
    @Json(name = "default") val default: String? = null,
    @Json(name = "lg") val lg: String? = null
) : Serializable
