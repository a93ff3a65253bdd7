/*
 * Device and install details exchanged as JSON, held in six mutable string properties that each
 * default to the text unknown when absent from the input.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraUserData(
    @Json(name = "manufacture_name")
    var manufactureName: String = "unknown",
    @Json(name = "model_name")
    var modelName: String = "unknown",
    @Json(name = "android_os")
    var androidOs: String = "unknown",
    @Json(name = "carrier")
    var carrier: String = "unknown",
    @Json(name = "app_version")
    var appVersion: String = "unknown",
    @Json(name = "advertising_id")
    var advertisingId: String = "unknown"
)
