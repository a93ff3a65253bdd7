package com.lanletra.recruiter.data.viewModels

import Bb.AnyApiResult as ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import app.user.prefs.AppPrefs
import prefs.ContactDetailsComponent
import app.user.prefs.ShareSource as ShareFrom
import app.dashboard4.DashboardQuery
import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.dashboard.JobStory
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.data.repository.DashboardRepo
import com.lanletra.recruiter.data.repository.datasource.DashboardPagingSource
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DashboardVM(
    val repo: DashboardRepo,
    private val jobPostLimitDao: JobPostLimitDao,
) : ViewModel() {

    @get:JvmName("refreshFlow")
    val refresh = MutableStateFlow(false)

    val underReviewJobRefresh = MutableStateFlow(false)
    val liveJobRefresh = MutableStateFlow(false)
    val showHeader = MutableStateFlow<Boolean?>(null)


    val dashboardResponse = MutableLiveData<ApiResult>()
    /**
     * The card goes after the first live job that is followed by another live job or by the end of
     * the list. It appears at most once per paging source.
     */
    @get:JvmName("liveJobsPages")
    val liveJobs =
        try {
            var saleContactAdded = false
            // Resetting the flag in the factory lets every new paging source, after a refresh or
            // invalidation, insert the card again.
            Pager(
                config = PagingConfig(pageSize = 10, initialLoadSize = 48),
                pagingSourceFactory = {
                    saleContactAdded = false
                    DashboardPagingSource(DashboardQuery(TabType.LIVE), repo, jobPostLimitDao)
                },
            ).flow
                .map {
                    // Inserts one inside-sales card after the last live job for credit beta users
                    it.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before: Job?, after: Job? ->
                        if (
                            AppPrefs.preferences.getBoolean("isCreditBetaUser", false) &&
                            !saleContactAdded &&
                            before?.viewType in arrayOf(
                                DashboardView.Live.ordinal,
                                DashboardView.LiveOption.ordinal,
                            ) &&
                            (
                                after?.viewType in arrayOf(
                                    DashboardView.Live.ordinal,
                                    DashboardView.LiveOption.ordinal,
                                ) || after == null
                            )
                        ) {
                            // The flag stays true from here on, so later pages add no second card.
                            saleContactAdded = true
                            // The card reuses Job with a fixed id so the adapter can treat it as a
                            // row. The view type alone selects its layout.
                            Job(-777L).apply {
                                viewType = DashboardView.InsideSalesUi.ordinal
                            }
                        } else null
                    }
                }
                .flowOn(Dispatchers.Default)
                .asLiveData()
                .cachedIn(viewModelScope)
        } catch (e: Exception) {
            CrashReporter.getInstance().logException(RuntimeException("liveJobs ${e.message}"))
            // The fallback is an empty list, so the tab renders empty instead of crashing.
            MutableLiveData(PagingData.empty<Job>())
        }

    /**
     * This is a cached Flow, unlike liveJobs, which is LiveData. Collectors must handle the two
     * types differently.
     */
    val underReviewJobs =
        try {
            var saleContactAdded = false
            Pager(
                PagingConfig(initialLoadSize = 48, pageSize = 10),
                pagingSourceFactory = {
                    saleContactAdded = false
                    DashboardPagingSource(DashboardQuery(TabType.UNDER_REVIEW), repo, jobPostLimitDao)
                },
            ).flow
                .map { pagingData ->
                    // Inserts one inside-sales card after the last under-review job for credit beta users
                    pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before: Job?, after: Job? ->
                        if (
                            AppPrefs.preferences.getBoolean("isCreditBetaUser", false) &&
                            !saleContactAdded &&
                            before?.viewType in arrayOf(
                                DashboardView.UnderReview.ordinal,
                                DashboardView.UnderReviewDraft.ordinal,
                                DashboardView.UnderReviewReco.ordinal,
                            ) &&
                            (
                                after?.viewType in arrayOf(
                                    DashboardView.UnderReview.ordinal,
                                    DashboardView.UnderReviewDraft.ordinal,
                                    DashboardView.UnderReviewReco.ordinal,
                                ) || after == null
                            )
                        ) {
                            // This works the same as the live tab: one card per paging source.
                            saleContactAdded = true
                            Job(-777L).apply {
                                viewType = DashboardView.InsideSalesUi.ordinal
                            }
                        } else null
                    }
                }
                .flowOn(Dispatchers.Default)
                .cachedIn(viewModelScope)
        } catch (e: Exception) {
            CrashReporter.getInstance().logException(RuntimeException("underReviewJobs ${e.message}"))
            flowOf(PagingData.empty<Job>())
        }


    private var highlightValue = ContactDetailsComponent.SOMETHING_ELSE

    fun setHighlightJobPostField(value:Int){
        // Only 1, 2 and 3 map to a field. Any other value clears the highlight.
        highlightValue = when(value){
            1 -> ContactDetailsComponent.SALARY
            2 -> ContactDetailsComponent.EXP
            3 -> ContactDetailsComponent.OPENINGS
            else -> ContactDetailsComponent.SOMETHING_ELSE
        }
    }

    val highlightJobPostField get() =  highlightValue

    val jobLimitCohortData = MutableLiveData<ApiResult>()
    fun getDashboard(tab: TabType = TabType.LIVE) {
        viewModelScope.launch {
            // Only the first emission is taken. Later emissions from the repo flow are ignored.
            dashboardResponse.value = repo.getDashboardV4(tab).first()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // getDashboard starts its own coroutine, so refresh is set before dashboardResponse
            // holds new data. Once refresh is true, setting true again emits nothing, because
            // StateFlow drops equal values.
            getDashboard()
            refresh.value = true
        }
    }

    fun jobPostEligibilityMetadata() {
        viewModelScope.launch {
            jobLimitCohortData.value = repo.jobPostEligibilityMetadata()
        }
    }

    fun getCloseJob(
        page: Int,
        tab: String,
    ): MutableLiveData<ApiResult> {
        // Each call returns a fresh LiveData, so observers of an earlier call never see this
        // result.
        val liveData = MutableLiveData<ApiResult>()
        viewModelScope.launch {
            liveData.value = repo.getCloseJobs(page, tab)
        }
        return liveData
    }

    fun stillHiring(jobId: Long): MutableLiveData<ApiResult> {
        val liveData = MutableLiveData<ApiResult>()
        viewModelScope.launch {
            liveData.value = repo.stillHiring(jobId)
        }
        return liveData
    }

    fun shareJob(
        jobId: Long,
        shareFrom: ShareFrom,
    ): MutableLiveData<ApiResult> {
        val liveData = MutableLiveData<ApiResult>()
        viewModelScope.launch {
            liveData.value = repo.shareJob(jobId, shareFrom)
        }
        return liveData
    }

    fun showNPS(showNpsNudge: Boolean?): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            if (showNpsNudge == true) {
                // The delay is 300000 ms, which is 5 minutes. The LiveData never emits unless
                // showNpsNudge is true. It is cancelled if the ViewModel is cleared first.
                delay(300000L)
                liveData.value = true
            }
        }
        return liveData
    }

    fun markJobStoryRead(): MutableLiveData<ApiResult> {
        val liveData = MutableLiveData<ApiResult>()
        viewModelScope.launch {
            liveData.value = repo.markJobStoryRead()
        }
        return liveData
    }

    fun boostJob(jobId: Long): MutableLiveData<ApiResult> {
        val liveData = MutableLiveData<ApiResult>()
        viewModelScope.launch {
            liveData.value = repo.boostJob(jobId)
        }
        return liveData
    }

    fun appReferral(page: String): MutableLiveData<ApiResult> {
        val liveData = MutableLiveData<ApiResult>()
        viewModelScope.launch {
            liveData.value = repo.appReferral(page)
        }
        return liveData
    }

    /**
     * Set when the closed-jobs list should be reloaded, like liveJobRefresh for live jobs.
     */
    val closedJobRefresh = MutableStateFlow(false)

    /**
     * Raised when a refresh broadcast arrives, so the dashboard can ask for screening questions
     * of the freshly posted job before it reloads.
     */
    val showScreeningQuestionFlow = MutableStateFlow(false)

    /**
     * The job story of the current session; its shared job ids drive the bell on the closed tab.
     */
    var jobStory: JobStory? = null

    /**
     * Id of the job whose active-job menu was opened last; closeJob acts on it.
     */
    var jobIdPressedForActiveMenu: Long? = null

    /**
     * Holds the job id of the last close request from the active-job menu.
     */
    val closeJobRequest = MutableLiveData<Long?>()

    /** The live jobs' page sets, as the active-jobs tab observes them. */
    fun getLiveJobs() = liveJobs

    /** Set when the active-jobs list should reload; the tab resets it after reloading. */
    fun getRefresh() = liveJobRefresh

    fun setRefreshActiveJobs(refresh: Boolean) {
        liveJobRefresh.value = refresh
    }

    fun setRefreshUnderReview(refresh: Boolean) {
        underReviewJobRefresh.value = refresh
    }

    fun refreshClosedJobs() {
        closedJobRefresh.value = true
    }

    fun startShowScreeningQuestionFlow() {
        showScreeningQuestionFlow.value = true
    }

    /**
     * Closes the job stored in jobIdPressedForActiveMenu; nothing happens when none is stored.
     */
    fun closeJob() {
        val jobId = jobIdPressedForActiveMenu ?: return
        closeJobRequest.value = jobId
    }

    /**
     * The recruiter's choice on a draft in the under-review tab: [status] 1 (repost, make active)
     * or 4 (delete, mark closed), already set on the job's job_status. The API has no call that
     * changes a draft's status: 4 goes the close-job way the live tab's menu goes ([closeJob]), and
     * the under-review list is reloaded either way.
     */
    fun updateDraftStatus(job: Job, status: Int) {
        if (status == 4) {
            jobIdPressedForActiveMenu = job.jobId
            closeJob()
        }
        setRefreshUnderReview(true)
    }

    companion object {
        /** The live tab's paging-source factory: each new source lets the card be inserted again. */
        @JvmStatic
        fun createLiveJobsPagingSource(saleContactAdded: Ref.BooleanRef, viewModel: DashboardVM): DashboardPagingSource {
            saleContactAdded.element = false
            return DashboardPagingSource(DashboardQuery(TabType.LIVE), viewModel.repo, viewModel.jobPostLimitDao)
        }

        /** The under-review tab's paging-source factory, as [createLiveJobsPagingSource]. */
        @JvmStatic
        fun createUnderReviewJobsPagingSource(saleContactAdded: Ref.BooleanRef, viewModel: DashboardVM): DashboardPagingSource {
            saleContactAdded.element = false
            return DashboardPagingSource(DashboardQuery(TabType.UNDER_REVIEW), viewModel.repo, viewModel.jobPostLimitDao)
        }
    }
}
