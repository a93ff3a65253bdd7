/*
 * Holds a required integer reason_id and an optional reason_label that defaults to null, with the
 * same keys as JobPostDepositReason.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobPostDepositTime(

        @Json(name = "reason_id")
        val reasonId: Int,
        @Json(name = "reason_label")
        val reasonLabel: String? = null

)
