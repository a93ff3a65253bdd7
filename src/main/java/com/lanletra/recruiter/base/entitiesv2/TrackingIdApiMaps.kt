/*
 * Pairs a tracking id with an API name, plus an optional verb, key list, position and session
 * flag; it can be read from JSON and is Java-serializable.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackingIdApiMaps(
    val trackingId: String,
    val apiName: String,
    val verb: String? = null,
    val key: List<String>? = null,
    val position: String? = null,
    val sessionDependent: Boolean? = null
) : Serializable
