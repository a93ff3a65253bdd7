/*
 * Moshi-mapped sub-tab entry in which every field is nullable with a null default, so any key may
 * be absent or null.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubTab(@Json(name = "is_selected") val isSelected: Boolean? = null,
                  @Json(name = "count") val count: Int? = null,
                  @Json(name = "id") val id: String? = null,
                  @Json(name = "label") val label: String? = null
)
