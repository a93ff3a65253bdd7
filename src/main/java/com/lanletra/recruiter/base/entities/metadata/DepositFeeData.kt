/*
 * Lists JobPostDepositReason options with a version that defaults to 0, while options defaults to
 * null.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositFeeData(
    @Json(name = "options") val options: List<JobPostDepositReason>? = null,
    @Json(name = "version") val version: Int? = 0
)
