/*
 * One deposit reason: a required integer reason_id and an optional reason_label that defaults to
 * null.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobPostDepositReason(

        @Json(name = "reason_id")
        val reasonId: Int,
        @Json(name = "reason_label")
        val reasonLabel: String? = null

)
