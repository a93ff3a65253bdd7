/*
 * Holds one job posting as decoded from JSON. It carries ids, the title, counts, status flags, raw
 * date strings, nested BoostDetails and Messaging objects, and a list of Tag. Each @Json name is
 * the wire key, so a Kotlin property can be renamed freely. For example, brinoDorDate reads
 * "job_close_date". Changing a @Json name changes which key is read. Dates stay as unparsed
 * strings. Some yes/no flags are typed Int rather than Boolean: isCrawlSuspicious,
 * isManuallyRefreshed, isPaidJobDraft and jobUnderReviewAfterEdit. Those keys must arrive as JSON
 * numbers, because a JSON true or false there fails decoding.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobData(

    @Json(name = "job_id")
    val jobId: String? = null,

    @Json(name = "job_title")
    val jobTitle: String? = null,

    @Json(name = "no_of_openings")
    val noOfOpenings: Int? = null,

    @Json(name = "hiring_end_date")
    val hiringEndDate: String? = null,

    @Json(name = "salary")
    val salary: String? = null,

    @Json(name = "category_id")
    val categoryId: Int? = null,

    @Json(name = "job_type")
    val jobType: String? = null,

    @Json(name = "createdAt")
    val createdAt: String? = null,

    @Json(name = "updatedAt")
    val updatedAt: String? = null,

    @Json(name = "refreshed_on")
    val refreshedOn: String? = null,

    @Json(name = "live_date")
    val liveDate: String? = null,

    @Json(name = "is_expired")
    val isExpired: Boolean? = null,

    @Json(name = "is_crawl_suspicious")
    val isCrawlSuspicious: Int? = null,

    @Json(name = "is_manually_refreshed")
    val isManuallyRefreshed: Int? = null,

    @Json(name = "job_distinction")
    val jobDistinction: String? = null,

    @Json(name = "boost_type")
    val boostType: String? = null,

    @Json(name = "job_city_id")
    val jobCityId: String? = null,

    @Json(name = "job_locality_id")
    val jobLocalityId: String? = null,

    @Json(name = "jobPlan")
    val jobPlan: String? = null,

    @Json(name = "is_paid_job_draft")
    val isPaidJobDraft: Int? = null,

    @Json(name = "upgradedAt")
    val upgradedAt: String? = null,

    @Json(name = "recruiter_id")
    val recruiterId: Long? = null,

    @Json(name = "posted_by_recruiter_id")
    val postedByRecruiterId: Long? = null,

    @Json(name = "pending_count")
    val pendingCount: Int? = null,

    @Json(name = "sortDate")
    val sortDate: String? = null,

    @Json(name = "posted_on")
    val postedOn: String? = null,

    @Json(name = "crm_cleaning_status")
    val crmCleaningStatus: String? = null,

    @Json(name = "crm_qa_status")
    val crmQaStatus: String? = null,

    @Json(name = "job_close_date")
    val brinoDorDate: String? = null,

    @Json(name = "jobUnderReviewAfterEdit")
    val jobUnderReviewAfterEdit: Int? = null,

    @Json(name = "hired_count")
    val hiredCount: Int? = null,

    @Json(name = "hired_candidate_in_day")
    val hiredCandidateInDay: String? = null,

    @Json(name = "action_count")
    val actionCount: Int? = null,

    @Json(name = "new_count")
    val newCount: Int? = null,

    @Json(name = "rejected_count")
    val rejectedCount: Int? = null,

    @Json(name = "prelive_count")
    val preliveCount: Int? = null,

    @Json(name = "show_hiring_nudge")
    val showHiringNudge: Boolean? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "mod_phone")
    val modPhone: String? = null,

    @Json(name = "company_name")
    val companyName: String? = null,

    @Json(name = "locality")
    val locality: String? = null,

    @Json(name = "city")
    val city: String? = null,

    @Json(name = "eligible_for_upgrade")
    val eligibleForUpgrade: Boolean? = null,

    @Json(name = "address")
    val address: String? = null,

    @Json(name = "created_on")
    val createdOn: String? = null,

    @Json(name = "is_resdex_allowed")
    val isResdexAllowed: Boolean? = null,

    @Json(name = "allow_action")
    val allowAction: Boolean? = null,

    @Json(name = "is_refreshable")
    val isRefreshable: Boolean? = null,

    @Json(name = "boost_details")
    val boostDetails: BoostDetails? = null,

    @Json(name = "status_label")
    val statusLabel: String? = null,

    @Json(name = "posted_by")
    val postedBy: String? = null,

    @Json(name = "restrictedCityCategory")
    val restrictedCityCategory: Boolean? = null,

    @Json(name = "messaging")
    val messaging: Messaging? = null,

    @Json(name = "tags")
    val tags: List<Tag>? = null,

    @Json(name = "show_under_review_reco")
    val showUnderReviewReco: Boolean? = null,

    @Json(name = "show_view_all_candidates")
    val showViewAllCandidates: String? = null,

    @Json(name = "database_count")
    val databaseCount: String? = null,

    @Json(name = "cohort_limit_text")
    val cohortLimitText: String? = null,

    @Json(name = "show_premium_insight")
    val showPremiumInsight: Boolean? = null,

    @Json(name = "is_job_repostable")
    val isJobRepostable: Boolean? = null,

    @Json(name = "show_hired_candidates")
    val showHiredCandidates: Boolean? = null,

    @Json(name = "total_candidates_count")
    val totalCandidatesCount: Int? = null,

    val timeline:String = "",
    val postOnText:  String = ""
)
