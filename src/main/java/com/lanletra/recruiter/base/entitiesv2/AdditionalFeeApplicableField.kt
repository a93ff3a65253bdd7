/*
 * Holds a required visibility flag and an optional label, mapped to JSON keys "visible" and
 * "label".
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AdditionalFeeApplicableField(
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "label") val label: String? = null
) : Serializable
