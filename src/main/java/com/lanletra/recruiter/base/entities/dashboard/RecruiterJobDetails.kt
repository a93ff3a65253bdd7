/*
 * Holds the recruiter's job-posting quota and purchase flags read from JSON; every field is
 * nullable and defaults to null, so a missing key leaves its field null.
 */
package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves this type to RecruiterJobDetailsJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class RecruiterJobDetails(
    @Json(name = "free_job_count_available") val freeJobCountAvailable: Int? = null,
    @Json(name = "paid_job_count_available") val paidJobCountAvailable: Int? = null,
    @Json(name = "recruiter_ever_purchased_job_post") val recruiterEverPurchasedJobPost: Boolean? = null,
    @Json(name = "monthly_free_job_pos_allowed") val monthlyFreeJobPosAllowed: Int? = null,
    @Json(name = "moderator_allowed_to_purchase") val moderatorAllowedToPurchase: Boolean? = null
)
