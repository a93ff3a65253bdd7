/*
 * Dashboard payload that groups jobs into live, under-review and closed/rejected lists, each
 * paired with a count and a video string, plus a dashboard message. Every property is nullable
 * with a null default, so any key may be missing from the JSON.
 */
package com.lanletra.recruiter.data.entities.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobDataResponse(
    @Json(name = "live_video")
    val liveVideo: String? = null,
    @Json(name = "close_reject")
    val closeReject: List<Job>? = null,
    @Json(name = "close_reject_video")
    val closeRejectVideo: String? = null,
    @Json(name = "under_review")
    val underReview: List<Job>? = null,
    @Json(name = "under_review_count")
    val underReviewCount: Int? = null,
    @Json(name = "close_rejected_count")
    val closeRejectedCount: Int? = null,
    @Json(name = "under_review_video")
    val underReviewVideo: String? = null,
    @Json(name = "live_count")
    val liveCount: Int? = null,
    @Json(name = "live")
    val live: List<Job>? = null,
    @Json(name = "dashboard_msg")
    val dashboardMsg: String? = null
)
