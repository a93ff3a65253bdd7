/*
 * Nullable boost and mini-boost fields, read from JSON under the exact key names given and each
 * defaulting to null. status and expiryDate stay mutable after construction.
 */
package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BoostDetails(
    @Json(name = "status") var status: String? = null,
    @Json(name = "expiryDate") var expiryDate: String? = null,
    @Json(name = "startEligibleDate") val startEligibleDate: String? = null,
    @Json(name = "next_boost_status") val next_boost_status: String? = null,
    @Json(name = "current_mini_boost_count") val current_mini_boost_count: Int? = null,
    @Json(name = "has_mini_boost") val has_mini_boost: Boolean? = null,
    @Json(name = "job_mini_boost_start_date") val job_mini_boost_start_date: String? = null,
    @Json(name = "total_mini_boost_limit") val total_mini_boost_limit: Int? = null,
): Serializable {
    // The names the active-jobs list reads.
    val totalMiniBoostLimit: Int? get() = total_mini_boost_limit
    /**
     * Computed on each read, so it always mirrors current_mini_boost_count; neither alias is a
     * constructor parameter, so JSON conversion ignores both.
     */
    val currentMiniBoostCount: Int? get() = current_mini_boost_count
}
