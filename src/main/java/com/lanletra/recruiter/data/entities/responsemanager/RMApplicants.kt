/*
 * Holds one page of applicant results as read from JSON: tab and filter data, the applicant list,
 * paging numbers, counts and a feedback flag.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so any key may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class RMApplicants(
    @Json(name = "tabs")
    val tabData: TabData? = null,
    @Json(name = "filters")
    val filterData: FilterData? = null,
    @Json(name = "applicants")
    val applicants: List<Applicant>? = null,
    @Json(name = "page_no")
    val page_no: Int? = null,
    @Json(name = "total_page")
    val total_page: Int? = null,
    @Json(name = "total_applicants")
    val total_applicants: Int? = null,
    @Json(name = "overall_total_candidates")
    val overall_total_candidates: Int? = null,
    @Json(name = "show_candidate_quality_feedback")
    val show_candidate_quality_feedback: Boolean? = null
)
