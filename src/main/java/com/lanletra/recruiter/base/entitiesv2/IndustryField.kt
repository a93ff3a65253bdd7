/*
 * Carries a required visibility flag and an optional list of id/label choices that defaults to
 * null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class IndustryField(@Json(name = "visible")
    val visible: Boolean,
    @Json(name = "options")
    val options: List<IdLabelObject>? = null) : Serializable
