/*
 * Moshi-mapped choice inside a filter tab. Every field is nullable and defaults to null, so any
 * subset of keys, including none, yields an Option.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "sub_label")
    val subLabel: String? = null,
    @Json(name = "is_selected")
    val isSelected: Boolean? = null,
    @Json(name = "is_disabled")
    val isDisabled: Boolean? = null,
    @Json(name = "count")
    val count: Int? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "label")
    val label: String? = null,
)
