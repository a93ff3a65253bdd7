/*
 * Maps the JSON key sub_tabs to a required, non-null SubTabData with no default.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "sub_tabs") val subTabData: SubTabData
)
