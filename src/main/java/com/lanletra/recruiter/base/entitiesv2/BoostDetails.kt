/*
 * Holds the status strings, mini boost counts, limit, start date and CRM-labelled values under
 * their snake_case JSON keys. Every property is nullable and defaults to null, so a missing key
 * leaves it null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through the BoostDetailsJsonAdapter class shown below.
 */
@JsonClass(generateAdapter = true)
data class BoostDetails(
    @Json(name = "status") val status: String? = null,
    @Json(name = "next_boost_status") val nextBoostStatus: String? = null,
    @Json(name = "job_mini_boost_start_date") val jobMiniBoostStartDate: String? = null,
    @Json(name = "current_mini_boost_count") val currentMiniBoostCount: Int? = null,
    @Json(name = "has_mini_boost") val hasMiniBoost: Boolean? = null,
    @Json(name = "total_mini_boost_limit") val totalMiniBoostLimit: Int? =null,
    @Json(name = "current_mini_boost_count_via_crm") val currentMiniBoostCountViaCrm:Int? = null,
    @Json(name = "mini_boost_credits_worth_done_by_crm") val miniBoostCreditsWorthDoneByCrm:String? = null
)
