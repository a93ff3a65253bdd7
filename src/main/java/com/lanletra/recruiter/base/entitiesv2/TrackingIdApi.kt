/*
 * Describes a tracked API call by optional url, verb, position and key list, all null by default.
 * The JSON name keys maps to the property key.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingIdApi(
    @Json(name = "url")
    val url: String? = null,

    @Json(name = "verb")
    val verb: String? = null,

    @Json(name = "keys")
    val key: List<String>? = null,

    @Json(name = "position")
    val position: String? = null,
) : java.io.Serializable
