/*
 * Holds Reason options and a version number from JSON keys of those names; both default to null.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.lanletra.recruiter.base.entities.Reason
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrinoDorReasonData(
    @Json(name = "options") val options: List<Reason>? = null,
    @Json(name = "version") val version: Int? = null
)
