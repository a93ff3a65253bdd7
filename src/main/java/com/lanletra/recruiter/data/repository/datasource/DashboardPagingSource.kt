/*
 * Loads the recruiter job dashboard page by page from the API and turns each job into a typed list
 * row. The page number and tab are kept in the instance, so each load fetches the page after the
 * previous one instead of using the key that Paging passes in. The first page also fills the city
 * and category name maps and stores cohort job and pending-review counts in shared preferences.
 */
package com.lanletra.recruiter.data.repository.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.data.repository.DashboardRepo
import app.user.prefs.AppPrefs
import app.dashboard4.DashboardQuery
import retrofit2.HttpException
import java.io.IOException

/**
 * Page numbering starts at 1, and the first page is the only one that loads the lookup maps and
 * writes the cohort counts.
 */
private const val DASHBOARD_STARTING_PAGE_INDEX = 1
private const val PAGE_SIZE = 10

class DashboardPagingSource(
    private val dashboardQuery: DashboardQuery?,
    private val dashboardRepo: DashboardRepo,
    private val jobPostLimitDao: JobPostLimitDao,
) : PagingSource<Int, Job>() {
    /**
     * This counter alone picks the page to fetch, since params.key is never read; it only moves
     * forward when a next page exists.
     */
    private var pageNo: Int = DASHBOARD_STARTING_PAGE_INDEX
    /**
     * Running totals over first-page live jobs that have limit text; they are written to
     * preferences and reset to zero at the end of that page.
     */
    private var cohortJobCountLocal = 0
    private var cohortReviewCandidatesLocal = 0
    /**
     * Id-to-label lookups filled on the first page and reused by later pages to set city and
     * category names on live jobs.
     */
    private val cityList = HashMap<String, String>()
    private val categoryList = HashMap<String, String>()
    /**
     * Starts from the query's tab or LIVE, then is replaced by the tab the server returns with
     * each page.
     */
    private var tab: String = dashboardQuery?.tab?.type ?: TabType.LIVE.type

    /**
     * A null refresh key gives a refresh no anchor, but the page fetched still comes from pageNo.
     */
    override fun getRefreshKey(state: PagingState<Int, Job>): Int? {
        return null
    }

    // Non-admins never see who posted the job.
    private fun disableEveryActions(job: Job): Job {
        // An allowAction of true is kept, and null or false becomes false, so the copied job never
        // carries a null allowAction.
        return if (job.allowAction == true)
            job.copy(postedBy = if (AppPrefs.preferences.getBoolean("isAdmin", false)) job.postedBy else null)
        else
            job.copy(
                postedBy = if (AppPrefs.preferences.getBoolean("isAdmin", false)) job.postedBy else null,
                allowAction = false
            )
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Job> {
        try {
            // Read once per page and copied onto every job in all three sections.
            val isConsultant = AppPrefs.preferences.getBoolean("is_consultant", false)
            val localRes = arrayListOf<Job>()
            val response = dashboardRepo.getApiInterface()
                .getJobDashboard(tab, pageNo, PAGE_SIZE)
            if (pageNo == DASHBOARD_STARTING_PAGE_INDEX) {
                dashboardRepo.getLocationRepo().getCitiesFromDb().forEach {
                    cityList[it.id.toString()] = it.label.toString()
                }
                dashboardRepo.getCategoryRepo().getAllCategory().forEach {
                    categoryList[it.id.toString()] = it.title.toString()
                }
            }
            val data = response.data
            // If the data block is missing, the tab falls back to LIVE and total pages to zero,
            // which ends paging after this load.
            tab = data?.tab ?: TabType.LIVE.type
            val totalPages = data?.totalPages ?: 0

            // Job post limits apply only on the LIVE tab; other tabs get an empty list, so
            // isCohortRestricted stays as received.
            val limitEntities = if (tab == TabType.LIVE.type) jobPostLimitDao.getAll() else listOf()
            data?.liveJobs?.forEach {
                // A live job gets the LiveOption row only when allowAction and showLiveOption are
                // both true; a null in either gives the plain Live row.
                it.viewType = if (it.allowAction == true && it.showLiveOption == true) {
                    DashboardView.LiveOption.ordinal
                } else {
                    DashboardView.Live.ordinal
                }
                // A job is restricted when any stored limit's uniqueHashcode equals its
                // cityCategoryKey.
                if (limitEntities.isNotEmpty()) {
                    it.isCohortRestricted =
                        limitEntities.any { limit -> limit.uniqueHashcode == it.cityCategoryKey }
                }
                // Only first-page jobs with non-blank jobLimitText count. For example, two such
                // jobs with pendingCount 3 and null give a job count of 2 and a review count of 3.
                if (pageNo == DASHBOARD_STARTING_PAGE_INDEX) {
                    if (!it.jobLimitText.isNullOrBlank()) {
                        cohortJobCountLocal += 1
                        cohortReviewCandidatesLocal += it.pendingCount ?: 0
                    }
                }
                it.isConsultant = isConsultant
                it.cityName = cityList[it.jobCityId]
                it.categoryName = categoryList[it.categoryId.toString()]
                localRes.add(disableEveryActions(it))
            }
            // Each count is written with its own apply call and then zeroed, so any later count
            // starts from zero.
            if (pageNo == DASHBOARD_STARTING_PAGE_INDEX) {
                with(AppPrefs.preferences.edit()) {
                    putInt(
                        "cohort_job_count",
                        cohortJobCountLocal
                    )
                    apply()
                }
                with(AppPrefs.preferences.edit()) {
                    putInt(
                        "cohort_review_candidates_count",
                        cohortReviewCandidatesLocal
                    )
                    apply()
                }
                cohortReviewCandidatesLocal = 0
                cohortJobCountLocal = 0
            }
            data?.underReviewJobs?.forEach {
                // showUnderReviewReco takes priority over a DRAFT status, and any other job gets
                // the plain UnderReview row.
                it.viewType = if (it.showUnderReviewReco == true) {
                    DashboardView.UnderReviewReco.ordinal
                } else if (it.status == "DRAFT") {
                    DashboardView.UnderReviewDraft.ordinal
                } else
                    DashboardView.UnderReview.ordinal
                it.isConsultant = isConsultant
                localRes.add(disableEveryActions(it))
            }

            data?.closeRejectJobs?.forEach {
                // Any status other than these three leaves viewType as the server sent it.
                when (it.status) {
                    "EXPIRED" -> it.viewType = DashboardView.Expired.ordinal
                    "REJECTED" -> it.viewType = DashboardView.Reject.ordinal
                    "CLOSED" -> it.viewType = DashboardView.Close.ordinal
                }
                it.isConsultant = isConsultant
                localRes.add(disableEveryActions(it))
            }
            // For example, with totalPages 3, page 1 returns nextKey 2 and pageNo becomes 2. On
            // page 3, pageNo >= totalPages gives null and paging stops.
            val nextKey = if (pageNo >= totalPages) {
                null
            } else {
                pageNo++
                pageNo
            }

            // Rows come in the order live, under review, then closed or rejected, and the null
            // prevKey means paging only moves forward.
            return LoadResult.Page(
                data = localRes,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            // Only IO and HTTP failures become LoadResult.Error; any other exception propagates
            // out of load.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
