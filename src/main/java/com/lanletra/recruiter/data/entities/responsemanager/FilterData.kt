/*
 * Moshi model for one filter: its "type" string and an optional list of Bucket choices read from
 * "options".
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterData(
    @Json(name = "options")
    val filters : List<Bucket>?=null,
    @Json(name = "type")
    val type: String?=null,
)
