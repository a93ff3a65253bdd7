package app.jobs2

import Bb.ApiResult
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.company.data.JobRepository
import com.lanletra.recruiter.base.entitiesv2.JobData
import com.lanletra.recruiter.base.enums.TabType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The jobs screen's view model: the tab counts ([tabState]) and the paged job list of the active
 * tab under the chosen filters ([pagingFlow]). The repository holds the API client.
 */
open class JobViewModel(val jobsRepository: JobRepository) : ViewModel() {

    /** Tab counts of the jobs screen; Loading until the first answer. */
    val tabState = MutableStateFlow<ApiResult<*>?>(ApiResult.Loading)
    val tabCounts: StateFlow<ApiResult<*>?> get() = tabState

    /** The filters the list is loaded with. */
    val filtersState = MutableStateFlow<Map<String, Any?>>(emptyMap())

    /** Sections folded away on the closed/rejected/archived tab; any other tab clears them. */
    val collapsedSections = mutableStateListOf<Any>()

    /** The paged jobs of the active tab. */
    val pagingFlow = MutableStateFlow<PagingData<JobData>>(PagingData.empty())

    /** The tab whose jobs are listed; the LIVE tab until another is picked. */
    var activeTab: String = TabType.LIVE.type
        private set

    private var listJob: Job? = null

    /** Loads the tab counts again, then the active tab's jobs. */
    fun refresh() {
        loadTabCounts()
        loadJobsForTab(activeTab, filtersState.value)
    }

    /** Picks [tabId] with [filters] and reloads its list. */
    fun applyFilters(tabId: String, filters: Map<String, *>) {
        loadJobsForTab(tabId, filters)
    }

    /** The job [jobId] changed: its tab's list is loaded again so the job shows as it is now. */
    fun refreshJob(jobId: Long) {
        loadJobsForTab(activeTab, filtersState.value)
    }

    /** Lists [tab]'s jobs under [filters], 5 jobs a page. */
    fun loadJobsForTab(tab: String, filters: Map<String, *>) {
        if (tab != TabType.CLOSE_REJECT_ARCHIVED.type) {
            collapsedSections.clear()
        }
        activeTab = tab
        val query = filters.entries
            .filter { it.value != null }
            .associate { it.key to it.value.toString() }
        filtersState.value = query
        listJob?.cancel()
        listJob = viewModelScope.launch {
            Pager(PagingConfig(pageSize = 5, initialLoadSize = 5)) { JobListPagingSource(jobsRepository, tab, query) }
                .flow
                .cachedIn(this)
                .collectLatest { pagingFlow.value = it }
        }
    }

    private fun loadTabCounts() {
        viewModelScope.launch {
            tabState.value = try {
                val response = jobsRepository.apiInterface.getJobTabCounts(activeTab)
                if (response.status == true) ApiResult.Success(response.data)
                else ApiResult.ErrorResult(Exception(response.message ?: "Could not load the job tabs"))
            } catch (e: Exception) {
                ApiResult.ErrorResult(e)
            }
        }
    }
}

/** Pages of recruiter/job/job-list for one tab and filter set, numbered from 1. */
private class JobListPagingSource(
    private val repository: JobRepository,
    private val tab: String,
    private val filters: Map<String, String>,
) : PagingSource<Int, JobData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, JobData> {
        val page = params.key ?: 1
        return try {
            val query = filters + mapOf(
                "tab_id" to tab,
                "page_number" to page.toString(),
                "size" to params.loadSize.toString(),
            )
            val response = repository.apiInterface.getJobList(query)
            if (response.status != true) {
                return LoadResult.Error(Exception(response.message ?: "Could not load jobs"))
            }
            val data = response.data
            val jobs = data?.jobs.orEmpty()
            LoadResult.Page(
                data = jobs,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (data != null && data.loadMore) page + 1 else null,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, JobData>): Int? = null
}
