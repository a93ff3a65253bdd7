/*
 * Carries a required "visible" flag and a nullable list of Perk under "options", defaulting to
 * null.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyPerksField(@Json(name = "visible") val visible: Boolean,
                             @Json(name = "options") val options: List<Perk>? = null): Serializable
