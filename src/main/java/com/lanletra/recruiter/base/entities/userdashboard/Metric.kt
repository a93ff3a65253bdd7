/*
 * Carries one nullable text value from the JSON key "value", defaulting to null, and is
 * Java-serializable.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Metric(
    @Json(name = "value") val value: String? = null
) : Serializable
