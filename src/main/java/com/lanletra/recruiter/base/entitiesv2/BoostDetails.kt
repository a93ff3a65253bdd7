package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json as h_2
import com.squareup.moshi.JsonClass as l_2

@l_2(generateAdapter = true)
data class BoostDetails(
    @h_2(name = "status") val status: String? = null,
    @h_2(name = "next_boost_status") val nextBoostStatus: String? = null,
    @h_2(name = "job_mini_boost_start_date") val jobMiniBoostStartDate: String? = null,
    @h_2(name = "current_mini_boost_count") val currentMiniBoostCount: Int? = null,
    @h_2(name = "has_mini_boost") val hasMiniBoost: Boolean? = null,
    @h_2(name = "total_mini_boost_limit") val totalMiniBoostLimit: Int? =null,
    @h_2(name = "current_mini_boost_count_via_crm") val currentMiniBoostCountViaCrm:Int? = null,
    @h_2(name = "mini_boost_credits_worth_done_by_crm") val miniBoostCreditsWorthDoneByCrm:String? = null
)
