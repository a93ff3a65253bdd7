/*
 * Carries a verification's status and state, both optional strings that default to null when
 * absent.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationStatus(
    @Json(name = "status")
    val status: String? = null,

    @Json(name = "state")
    val state: String? = null,
)
