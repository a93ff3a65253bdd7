/*
 * Holds one tab's id, label, count and active flag; its adapter requires all four keys and rejects
 * null values.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobTabCountsTab(
    @Json(name = "tab_id") val tabId: String,
    @Json(name = "label") val label: String,
    @Json(name = "count") val count: Int,
    @Json(name = "is_active") val isActive: Boolean,
)
