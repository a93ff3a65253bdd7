/*
 * Holds one payment summary item as three strings, color, value and key, each null when the JSON
 * omits it.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSummary(
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "key")
    val key: String? = null
)
