package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.lanletra.recruiter.data.entities.responsemanager.Applicant

/**
 * Every field is nullable with a default, so any key missing from the response falls back to its
 * default. Most defaults are null, but showPremiumInsight defaults to false.
 */
@JsonClass(generateAdapter = true)
data class RMApplicants(
    @Json(name = "tabs")
    val tabData: TabData? = null,
    @Json(name = "sub_tabs")
    val subTabData: SubTabData? = null,
    @Json(name = "filters")
    val filterData: FilterData? = null,
    @Json(name = "applicants")
    val applicants: List<Applicant>? = null,

    @Json(name = "page_no")
    val page_no: Int? = null,
    @Json(name = "total_pages")
    val total_page: Int? = null,
    @Json(name = "total_applicants")
    val total_applicants: Int? = null,
    @Json(name ="overall_total_candidates")
    val overall_total_candidates : Int? = null,
    @Json(name ="overallDBMatches")
    val overallDBMatches : Int? = null,
    @Json(name ="overallTotalApplies")
    val overallTotalApplies : Int? = null,
    @Json(name ="overallRecommendations")
    val overallRecommendations : Int? = null,
    @Json(name ="show_candidate_quality_feedback")
    val show_candidate_quality_feedback : Boolean? = null,
    @Json(name ="is_resdex_allowed")
    val isResdexAllowed : Boolean? = null,
    @Json(name ="wa_allowed_for_js_direct")
    val waAllowedForJsDirect : Boolean? = null,
    @Json(name ="show_sub_tabs_on_cmp")
    val showSubTabsOnCmp : Boolean? = null,
    @Json(name = "is_cmp_new")
    val isCmpNew: Boolean? = null,
    @Json(name = "is_refreshable")
    val isJobRefreshable: Boolean? = null,
    @Json(name = "refreshed_on")
    val refreshedOn : String? = null,
    @Json(name = "job_contact_number")
    val jobContactNumber: String? = null,
    @Json(name = "show_premium_insight")
    val showPremiumInsight: Boolean? = false,
    @Json(name = "isScreeningApplicable")
    val isScreeningApplicable : Boolean? = null
) {
    // The paging source reads these fields under their camel-case names.
    val totalPages: Int? get() = total_page
    val totalApplicants: Int? get() = total_applicants
    val overallTotalCandidates: Int? get() = overall_total_candidates
    val showCandidateQualityFeedback: Boolean? get() = show_candidate_quality_feedback
}
