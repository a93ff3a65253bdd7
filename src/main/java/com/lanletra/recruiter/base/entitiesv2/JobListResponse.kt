/*
 * Describes one page of job listings, along with paging counters and banner flags that each take a
 * default when their key is absent. It also maps a JobData into the dashboard Job model: text
 * timestamps are parsed in UTC, string and nullable flags are turned into booleans, and a missing
 * or malformed id becomes 0. Any date that fails to parse becomes null instead of raising an
 * error.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.base.entities.dashboard.Job
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Absent keys take these defaults; for example, a response without current_page or jobs_per_page
 * yields 1 and 10.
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

/**
 * Expects milliseconds followed by a literal Z and reads the time as UTC; any parse failure
 * returns null.
 */
fun parseDate(dateString: String): Date? {
    return try {
        // A new formatter is built on every call, so no formatter instance is shared between
        // callers.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(dateString)
    } catch (e: Exception) {
        null
    }
}

fun JobData.toJob(): Job {
    // A missing or non-numeric id becomes 0L.
    val jobId = this.jobId?.toLongOrNull() ?: 0L
    // This local is parsed from createdAt and passed as createdAt, while the createdOn argument
    // below takes JobData's own createdOn field unchanged.
    val createdOn = this.createdAt?.let { parseDate(it) }
    val updatedAt = this.updatedAt?.let { parseDate(it) }
    val categoryId = this.categoryId?.toLong()
    val isJobRepostable = this.isJobRepostable ?: false
    // Only the exact string "true" gives true; null or any other text gives false.
    val showViewAllCandidates = when (this.showViewAllCandidates) {
        "true" -> true
        "false" -> false
        else -> false
    }
    val liveDateDate = this.liveDate?.let { parseDate(it) }
    // A null value stays null; any other value is true only when its integer value is 1.
    val jobUnderReviewAfterEdit = this.jobUnderReviewAfterEdit?.let { it.toInt() == 1 }
    val hiringEndDate = this.hiringEndDate?.let { parseDate(it) }
    // The unnamed null arguments sit at their own parameter positions in Job's constructor, so
    // moving the named arguments around them would change which parameters receive null.
    return Job(
            jobId = jobId,
            jobTitle = this.jobTitle,
            address = this.address,
            companyName = this.companyName,
            salary = this.salary,
            noOfOpening = this.noOfOpenings,
            pendingCount = this.pendingCount,
            actionCount = this.actionCount,
            isExpired = this.isExpired,
            newCount = this.newCount,
            createdOn = this.createdOn,
            closedOn = this.brinoDorDate,
            null,
            postedOn = this.postedOn,
            status = this.status,
            null,
            null,
            null,
            null,
            createdAt = createdOn,
            updatedAt = updatedAt,
            showHiringNudge = this.showHiringNudge,
            showUnderReviewReco = this.showUnderReviewReco,
            categoryId = categoryId,
            isJobRepostable = isJobRepostable,
            hiredCount = this.hiredCount,
            hiredCandidateInDay = this.hiredCandidateInDay,
            showViewAllCandidate = showViewAllCandidates,
            isJobRefreshable = this.isRefreshable,
            isRefreshedOn = this.refreshedOn,
            null,
            isResdexAllowed = this.isResdexAllowed,
            liveDate = liveDateDate,
            jobLimitText = this.cohortLimitText,
            jobPlan = this.jobPlan,
            jobCityId = this.jobCityId,
            jobLocalityId = this.jobLocalityId,
            null,
            jobUnderReviewAfterEdit = jobUnderReviewAfterEdit,
            hiringEndDate = hiringEndDate,
            null,
            jobDistinction = this.jobDistinction,
            null,
            showPremiumInsight = this.showPremiumInsight,
            allowAction = this.allowAction,
            postedBy = this.postedBy
    )
}
