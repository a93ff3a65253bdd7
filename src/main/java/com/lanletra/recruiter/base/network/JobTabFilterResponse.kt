/*
 * Moshi-mapped filter tab. id, label and multi_select are required, while options may be absent
 * and then defaults to null.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobTabFilterResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "multi_select")
    val multiSelect: Boolean,
    @Json(name = "options")
    val options: List<Option>? = null,
)
