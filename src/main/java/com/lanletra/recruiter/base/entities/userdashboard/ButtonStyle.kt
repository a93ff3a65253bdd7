/*
 * Holds an optional background and text color as strings, each null by default, and is read by a
 * generated Moshi adapter.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ButtonStyle(
    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,
    @Json(name = "textColor")
    val textColor: String? = null
): Serializable
