/*
 * Supplies pages of job applicants to the Paging library, each page built from one
 * getJobOrApplicants call carrying the job, tab, sub-tab, page number and a page size of 10. On
 * the first page it also interleaves placeholder Applicant items whose viewType marks a banner or
 * card. It also pushes job-level state (counts, tabs, sub-tabs, filters, flags) into
 * MutableLiveData fields for observers. networkResponse follows each load as Loading,
 * EmptyCreditState, Success or ErrorResult, while later pages mostly pass applicants through.
 */
package com.lanletra.recruiter.data.repository.datasource

import Bb.EmptyCreditState
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.RecruiterApi
import Bb.ApiResult.Success

import androidx.paging.PagingSource
import androidx.paging.PagingState

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData

import app.user.prefs.AppPrefs
import app.user.prefs.RemoteConfigPrefs

import app.database.RecruiterTypeConverters

import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.responsemanager.ApplicantProfile
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import com.lanletra.recruiter.data.entities.responsemanager.Tab
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.showMiniBoostCard
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import com.lanletra.recruiter.data.entities.responsemanager.Query
import com.lanletra.recruiter.data.entities.responsemanager.ViewType

import counts.Counts

import java.io.IOException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.HttpException

private const val CMP_STARTING_PAGE_INDEX = 1

class RmCandidatePagingSource(
    val apiInterface: RecruiterApi,
    val query: Query,
    val converter: RecruiterTypeConverters
) : PagingSource<Int, Applicant>() {
    /**
     * Read once at construction from the stored user JSON and null when nothing is stored; in that
     * case documentStatus falls back to "no_document", which makes the under-review verify card
     * eligible.
     */
    val user: User? = AppPrefs.preferences
        .getString("user_object", null)?.let { converter.jsonToUser(it) }
    val documentStatus = user?.company?.getDocumentStatusOrDefault() ?: "no_document"
    /**
     * Load status for observers: Loading at the start of page 1, then EmptyCreditState, Success
     * with the raw applicants, or ErrorResult.
     */
    val networkResponse = MutableLiveData<Any>()


    /**
     * These fields are written from load, most of them only while loading page 1, so they reflect
     * the latest first page rather than a sum over pages; tabsSource, subTabs,
     * showCandidateFeedbacks and filtersSource can also change on later pages.
     */
    val totalApplicants = MutableLiveData<Int>()
    val overallTotalCandidates = MutableLiveData<Counts>()
    val showCandidateFeedbacks = MutableLiveData<Boolean>()
    val tabsSource = MutableLiveData<List<Tab>>()
    val subTabs = MutableLiveData<List<SubTab>>()
    val filtersSource = MutableLiveData<List<Bucket>>()
    val isFilterApplied = MutableLiveData(false)
    val isJobRefreshable = MutableLiveData(false)
    val showPremiumInsight = MutableLiveData(false)
    val refreshedOnStatus = MutableLiveData("")
    var jobContactNumber: MutableLiveData<String?> = MutableLiveData(null)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Applicant> {
        return try {
            val data = mutableListOf<Applicant>()
            // A null key means the first load, or a refresh with no anchor, and both start at page
            // 1.
            val currentPage = params.key ?: 1

            // Only page 1 resets networkResponse to Loading; appends keep the previous value until
            // they finish.
            if (currentPage == 1) {
                networkResponse.value = Loading
            }

            val jsonObject = JSONObject().apply {
                put("job_id", query.job?.jobId)
                put("tab_id", query.tabId)
                put("sub_tab_id", query.subTabId)
                // Filters are sent only for the UNACTIONED tab, compared case-insensitively, so
                // other tabs ignore query.filters.
                if (query.tabId.equals("UNACTIONED", false)) put("filters", query.filters)
                put("page_no", currentPage)
                put("size", 10)
            }
            val requestBody =
                jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            val response = apiInterface.getJobOrApplicants(requestBody)
            val responseData = response.data
            // Store the WhatsApp direct-contact flag from the response

            val isWaAllowedForAnyJob = responseData?.waAllowedForJsDirect ?: false
            // Written on every page, so the stored flag follows the most recent response; a
            // missing data object stores false.
            AppPrefs.preferences.edit {
                putBoolean(
                    "wa_allowed_for_js_direct",
                    isWaAllowedForAnyJob
                )
            }
            val showSubTabsOnCmp = responseData?.showSubTabsOnCmp ?: true
            val applicants = responseData?.applicants ?: emptyList()
            val totalPage = responseData?.totalPages ?: 0
            // Worked example: page 3 of totalPages 3 gives nextKey null and paging stops; with no
            // data totalPages is 0, so even page 1 ends the list.
            val nextKey = if (currentPage >= totalPage) null else currentPage + 1
            responseData?.tabData?.tabs?.let {
                tabsSource.value = it
            }
            // Sub-tabs are replaced only when the response allows them and the job is known and
            // not under review; a null job skips the update and leaves earlier sub-tabs in place,
            // and outside UNACTIONED they are cleared.
            if (showSubTabsOnCmp && query.job?.isUnderReview() == false)
                responseData?.subTabData?.subTabs?.let {
                    if (query.tabId.equals("UNACTIONED", false))
                        subTabs.value = it.filterNotNull()
                    else subTabs.value = emptyList()
                }
            // True when any returned filter bucket is selected; it drives the count header,
            // isFilterApplied and whether filters are exposed.
            val hasFilterApplied = responseData?.filterData?.filters?.any { it.isSelected == true } ?: false

            if (currentPage == 1) {
                // Set only when the Premium/Basic card is added after the first applicant, and the
                // screening-questions card below depends on it.
                var isBasicPremiumShown = false
                showPremiumInsight.value = responseData?.showPremiumInsight ?: false
                refreshedOnStatus.value = responseData?.refreshedOn ?: ""
                // An absent contact number becomes an empty string, not null.
                jobContactNumber.value = responseData?.jobContactNumber ?: ""
                isFilterApplied.value = hasFilterApplied
                // Counts receives total candidates, DB matches, recommendations and applies in
                // that order, each 0 when missing.
                overallTotalCandidates.value = Counts(
                    responseData?.overallTotalCandidates ?: 0,
                    responseData?.overallDBMatches ?: 0,
                    responseData?.overallRecommendations ?: 0,
                    responseData?.overallTotalApplies ?: 0
                )
                val totalApplicantsCount = responseData?.totalApplicants ?: 0
                totalApplicants.value = totalApplicantsCount

                // The job's viewType is compared with DashboardView ordinals, so reordering that
                // enum changes which cards appear.
                val cId = query.job?.viewType
                // At most one top banner is added, before any applicant: HIRED shows it for Live,
                // LiveOption, Close and Expired jobs, REJECTED only for Live and LiveOption.
                when {
                    (query.tabId.equals(
                        "HIRED",
                        false
                    ) && cId in arrayOf(DashboardView.Live.ordinal, DashboardView.LiveOption.ordinal, DashboardView.Close.ordinal, DashboardView.Expired.ordinal)) -> {
                        data.add(
                            Applicant(
                                name = "This is hack for Top CARD in Hired Section",
                                viewType = ViewType.HIRING_CANDIDATE_BANNER.ordinal,
                                filters = emptyList(),
                                profile = ApplicantProfile("", "", "", "", "", emptyList(), "", "", "", "", "", null, "", "", ""),
                                cvScore = -999,
                            )
                        )
                    }


                    (query.tabId.equals(
                        "REJECTED",
                        false
                    ) && cId in arrayOf(DashboardView.Live.ordinal, DashboardView.LiveOption.ordinal)) -> {
                        data.add(
                            Applicant(
                                name = "This is hack for Top Card in Rejected Section",
                                viewType = ViewType.REJECT_CANDIDATE_BANNER.ordinal,
                                filters = emptyList(),
                                profile = ApplicantProfile("", "", "", "", "", emptyList(), "", "", "", "", "", null, "", "", ""),
                                cvScore = -1111,
                            )
                        )
                    }
                }
                // Called once per applicant with its index within this page, it appends any cards
                // due before that applicant, then the applicant, then any card due after it.
                // Example: for an UNACTIONED live job with a selected filter and a mini boost,
                // page 1 starts with header, mini boost, applicant 0, then Campaign or
                // Premium/Basic for a credit beta user.
                val logicForAddition = { index: Int, it: Applicant ->
                    // add the total applications label if required
                    if (hasFilterApplied && index == 0 && totalApplicantsCount > 0) {
                        data.add(
                            Applicant(
                                name = totalApplicantsCount.toString(),
                                viewType = ViewType.HEADER_INFO.ordinal,
                                profile = ApplicantProfile("", "", "", "", "", emptyList(), "", "", "", "", "", null, "", "", ""),
                                cvScore = -776
                            )
                        )
                    }
                    // cards placed between applicants in the unactioned tab
                    if (query.tabId.equals("UNACTIONED", false)) {
                        val job = query.job
                        // The when adds at most one card per applicant, taking the first matching
                        // branch; the branches use different indexes (0 mini boost, 2 under-review
                        // verify, 3 DB banner, 4 belly filters), so they do not compete.
                        when {
                            index == 0 && cId in arrayOf(
                                DashboardView.Live.ordinal,
                                DashboardView.LiveOption.ordinal
                            ) && job?.boostDetails.showMiniBoostCard() -> {
                                data.add(
                                    Applicant(
                                        name = "This is for Job Boost Section",
                                        viewType = ViewType.MINI_BOOST.ordinal,
                                        profile = ApplicantProfile("", "", "", "", "", emptyList(), "", "", "", "", "", null, "", "", ""),
                                        cvScore = -777
                                    )
                                )
                            }

                            (index == 3 && cId in arrayOf(
                                DashboardView.Live.ordinal,
                                DashboardView.LiveOption.ordinal
                            )) -> {
                                data.add(
                                    Applicant(
                                        name = "This is Db Banner ",
                                        viewType = ViewType.DB_BANNER.ordinal,
                                        profile = ApplicantProfile("", "", "", "", "", emptyList(), "", "", "", "", "", null, "", "", ""),
                                        cvScore = -776
                                    )
                                )
                            }

                            (index == 2 && job?.isUnderReview() == true && documentStatus in arrayOf(
                                "no_document",
                                "rejected"
                            )) -> {
                                data.add(
                                    Applicant(
                                        name = "This card is used for under review reco card",
                                        viewType = ViewType.UNDER_REVIEW_RECO_VERIFY.ordinal,
                                        filters = emptyList(),
                                        profile = ApplicantProfile("", "", "", "", "", emptyList(), "", "", "", "", "", null, "", "", ""),
                                        cvScore = -888
                                    )
                                )
                            }

                            // Offers only the listed filter ids that are not yet selected; if all
                            // of them are selected or absent, no card is added.
                            index == 4 && job?.isUnderReview() != true -> {
                                val unSelectedFilters = responseData?.filterData?.filters?.filter {
                                    it.isSelected != true && listOf(
                                        "RELEVANT_INDUSTRY",
                                        "REGIONAL_LANGUAGE",
                                        "ENGLISH_FLUENCY",
                                        "APPLICATIONS"
                                    ).contains(it.id)
                                } ?: emptyList()
                                if (unSelectedFilters.isNotEmpty())
                                    data.add(
                                        Applicant(
                                            name = "This is bellyfiterhack",
                                            filters = unSelectedFilters,
                                            viewType = ViewType.BELLY_FILTERS.ordinal,
                                            profile = ApplicantProfile("", "", "", "", "", emptyList(), "", "", "", "", "", null, "", "", ""),
                                            cvScore = -777
                                        )
                                    )
                            }

                            else -> {}
                        }
                    }
                    if (query.job?.isUnderReview() == true) {
                        // Under-review jobs render every real applicant with the reco layout, and
                        // the Applicant object itself is changed.
                        it.viewType = ViewType.UNDER_REVIEW_RECO.ordinal
                    }
                    data.add(it)
                    if (AppPrefs.preferences.getBoolean(
                            "isCreditBetaUser",
                            false
                        ) && index == 0
                        && cId in arrayOf(
                            DashboardView.Live.ordinal,
                            DashboardView.LiveOption.ordinal
                        )
                    ) {
                        // The remote config flag picks the Campaign card over the Premium/Basic
                        // card, and only the latter enables the screening card.
                        if (RemoteConfigPrefs.preferences.getBoolean("banner_link_show_on_cmp", false)) {
                            data.add(
                                Applicant(
                                    name = "This card is used for Campaign Banner",
                                    viewType = ViewType.CAMPAIGN.ordinal,
                                    filters = emptyList(),
                                    profile = ApplicantProfile("", "", "", "", "", emptyList(), "", "", "", "", "", null, "", "", ""),
                                    cvScore = -525
                                )
                            )
                        } else {
                            isBasicPremiumShown = true
                            data.add(
                                Applicant(
                                    name = "This card is used for show Premium/Basic Banner",
                                    viewType = ViewType.BASIC_PREMIUM.ordinal,
                                    filters = emptyList(),
                                    profile = ApplicantProfile("", "", "", "", "", emptyList(), "", "", "", "", "", null, "", "", ""),
                                    cvScore = -525
                                )
                            )

                        }
                    }
                }
                applicants.forEachIndexed { index, it ->
                    logicForAddition(index, it)
                }
                // Worked example: with 2 applicants the screening card is appended at the end;
                // with 5, 3.coerceAtMost(5) is 3, so it is inserted at position 3 of data, a count
                // that includes any banners already added before it.
                if (responseData?.isScreeningApplicable == true && currentPage == 1 && applicants.size > 1 && isBasicPremiumShown) {
                    if (applicants.size == 2) {
                        data.add(
                            Applicant(
                                viewType = ViewType.ADD_SCREENING_QUESTIONS.ordinal,
                            )
                        )
                    } else {
                        data.add(
                            3.coerceAtMost(applicants.size),
                            Applicant(
                                viewType = ViewType.ADD_SCREENING_QUESTIONS.ordinal,
                            )
                        )
                    }
                }

                // filters are shown for a long unactioned list of a job not under review, or when a filter is applied
                val isNotUnderReview =
                    query.tabId.equals("UNACTIONED", false) && data.size > 5 && query.job?.isUnderReview() != true
                // data.size counts placeholder cards too, so an UNACTIONED page with four
                // applicants plus two banners already passes the greater-than-5 test.
                if (isNotUnderReview || hasFilterApplied) {
                    filtersSource.value = responseData?.filterData?.filters ?: emptyList()
                } else filtersSource.value = emptyList()

            } else {
                // later pages
                when {
                    // Under-review later pages give every applicant the reco layout, add no DB
                    // banner and clear the filters.
                    query.job?.isUnderReview() == true ->{
                        data.addAll(applicants.map {
                            it.apply { it.viewType = ViewType.UNDER_REVIEW_RECO.ordinal }
                        })
                        filtersSource.value = emptyList()
                    }

                    else -> {
                        // the DB banner goes before the applicant at index 8 for live jobs
                        applicants.forEachIndexed { index, applicant ->
                            if (index == 8 && query.job?.viewType in arrayOf(
                                    DashboardView.Live.ordinal,
                                    DashboardView.LiveOption.ordinal
                                )
                            ) {
                                data.add(
                                    Applicant(
                                        name = "This is Db Banner ",
                                        viewType = ViewType.DB_BANNER.ordinal,
                                        profile = ApplicantProfile("", "", "", "", "", emptyList(), "", "", "", "", "", null, "", "", ""),
                                        cvScore = -776
                                    )
                                )
                            }
                            data.add(applicant)
                        }
                    }

                }
            }
            // Set showStatusBar for hired tab

            if (query.tabId.equals("HIRED", false)) {
                data.forEach { it.showStatusBar = true }
            }
            showCandidateFeedbacks.value = responseData?.showCandidateQualityFeedback ?: false
            // An empty first page is reported as EmptyCreditState rather than Success, while an
            // empty later page still reports Success.
            if (currentPage == 1 && applicants.isEmpty()) {
                networkResponse.value = EmptyCreditState
            } else networkResponse.value = Success(responseData?.applicants)

            // the status bar is shown on every tab except the unactioned one
            data.forEach { it.showStatusBar = !query.tabId.equals("UNACTIONED", false) }
            // prevKey is the page minus one except on page 1; nextKey comes from totalPages above.
            LoadResult.Page(
                data = data,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            // Only IOException and HttpException are turned into an error page here; other
            // exceptions are not caught by this method.
            networkResponse.value = ErrorResult(e)
            LoadResult.Error(e)
        } catch (e: HttpException) {
            networkResponse.value = ErrorResult(e)
            LoadResult.Error(e)
        }
    }

    /**
     * Refreshes around the page nearest the anchor: a page with prevKey 2 gives key 3, or, without
     * a prevKey, nextKey 4 gives 3; with no anchor it returns null and load starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Applicant>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
