/*
 * Moshi-mapped model for a bottom-sheet config whose six JSON keys match its property names; every
 * property is nullable, defaults to null and can be reassigned.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BottomSheetConfig(
        @Json(name = "featureName")
        var featureName: String? = null,
        @Json(name = "currentCount")
        var currentCount: Int? = null,
        @Json(name = "lastSeen")
        var lastSeen: String? = null,
        @Json(name = "priority")
        var priority: Int? = null,
        @Json(name = "showPopup")
        var showPopup: Boolean? = null,
        @Json(name = "showOwnerEmployeeMappingBanner")
        var showOwnerEmployeeMappingBanner: Boolean? = null
)
