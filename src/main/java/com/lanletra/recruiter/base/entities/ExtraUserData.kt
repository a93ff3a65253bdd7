/*
 * Holds six device and app strings mapped to snake_case JSON keys; any property whose key is
 * absent when the JSON is read becomes "unknown".
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraUserData(
    @Json(name = "manufacture_name") val manufactureName: String = "unknown",
    @Json(name = "model_name") val modelName: String = "unknown",
    @Json(name = "android_os") val androidOs: String = "unknown",
    @Json(name = "carrier") val carrier: String = "unknown",
    @Json(name = "app_version") val appVersion: String = "unknown",
    @Json(name = "advertising_id") val advertisingId: String = "unknown",
)
