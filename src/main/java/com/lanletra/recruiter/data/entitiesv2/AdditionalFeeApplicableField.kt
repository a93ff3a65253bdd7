/*
 * A visibility flag and an optional label mapped from JSON: visible has no default and must
 * appear, while label defaults to null.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AdditionalFeeApplicableField(
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "label")
    val label: String? = null
) : Serializable
