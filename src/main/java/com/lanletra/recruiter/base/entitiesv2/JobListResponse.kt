package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so an empty object parses to page 1 of 1 with no jobs, 10 per page,
 * both banners off and loadMore false.
 */
@JsonClass(generateAdapter = true)
data class JobListResponse(@Json(name = "jobs")
    val jobs: List<JobData> = listOf(),
    @Json(name = "current_page")
    val currentPage: Int = 1,
    @Json(name = "total_pages")
    val totalPages: Int = 1,
    @Json(name = "total_jobs")
    val totalJobs: Int = 0,
    @Json(name = "jobs_per_page")
    val jobsPerPage: Int = 10,
    @Json(name = "show_company_name_banner")
    val showCompanyNameBanner: Boolean = false,
    @Json(name = "popup_company_name_banner")
    val popupCompanyNameBanner: Boolean = false,
    @Json(name = "load_more")
    val loadMore: Boolean = false)
