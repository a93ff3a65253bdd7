/*
 * Holds an optional sub-option with a label; the JSON key sub_option_id fills id.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubOption(
    @Json(name = "sub_option_id") val id: Int? = null,
    @Json(name = "label") val label: String? = null
)
