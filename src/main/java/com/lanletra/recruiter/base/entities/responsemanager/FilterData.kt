/*
 * Maps options to a list of Bucket and type to a String; both are optional and default to null.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterData(
    @Json(name = "options") val filters: List<Bucket>? = null,
    @Json(name = "type") val type: String? = null,
)
