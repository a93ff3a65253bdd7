package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.Json as h_2
import com.squareup.moshi.JsonClass as l_2
import java.io.Serializable

/**
 * Every field defaults to null, so an absent key and an explicit null end up the same here.
 */
@l_2(generateAdapter = true)
data class RequestStatusData(
    @h_2(name = "requestType") val requestType: String? = null,
    @h_2(name = "status") val status: String? = null,
    @h_2(name = "requestId") val requestId: Long? = null
): Serializable
