package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json as h_2
import com.squareup.moshi.JsonClass as l_2

/**
 * version defaults to 0, not null, when built without it.
 */
@l_2(generateAdapter = true)
data class DepositTimeData(
    @h_2(name = "options") val options: List<JobPostDepositTime>? = null,
    @h_2(name = "version") val version: Int? = 0
)
