package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so a missing key and a JSON null both give
 * null. The Moshi adapter relies on these defaults through Kotlin's defaults constructor.
 */
@JsonClass(generateAdapter = true)
data class DashboardResponse(
    @Json(name = "live")
    val live: List<Job>? = null,
    @Json(name = "under_review")
    val underReview: List<Job>? = null,
    @Json(name = "close_reject")
    var closeReject: List<Job>? = null,
    @Json(name = "live_count")
    val liveCount: Int? = null,
    @Json(name = "under_review_count")
    val underReviewCount: Int? = null,
    @Json(name = "close_rejected_count")
    val closeRejectedCount: Int? = null,
    @Json(name = "total_close_jobs")
    val totalCloseJobs: Int? = null,
    @Json(name = "dashboard_msg")
    val dashboardMsg: String? = null,
    @Json(name = "total_pages")
    val totalPages: Int? = null,
    @Json(name = "page_number")
    val pageNo: Int? = null,
    @Json(name = "tab")
    val tab: String? = null,
    @Json(name = "show_job_story")
    val showJobStory: Boolean? = null,
    @Json(name = "load_more")
    val loadMore: Boolean? = null,
    @Json(name = "recruiter_job_details")
    val recruiterJobDetails: RecruiterJobDetails? = null,
    @Json(name = "show_company_name_banner")
    val showCompanyBanner: Boolean? = null,
    @Json(name = "popup_company_name_banner")
    val popupCompanyBanner: Boolean? = null,
) {
    /** The live jobs, under the name the dashboard code reads them by. */
    val liveJobs: List<Job>?
        get() = live

    /** The jobs under review, under the name the dashboard code reads them by. */
    val underReviewJobs: List<Job>?
        get() = underReview

    /** The closed, expired and rejected jobs; the closed-jobs page writes its marked list back. */
    var closeRejectJobs: List<Job>?
        get() = closeReject
        set(value) {
            closeReject = value
        }
}
