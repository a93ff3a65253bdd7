/*
 * Holds two required integer medians read from median_minExp and median_qual; neither has a
 * default.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NudgeDataItem(
    @Json(name = "median_minExp") val medianMinExp: Int,
    @Json(name = "median_qual") val medianQualification: Int
)
