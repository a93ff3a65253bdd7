/*
 * Backs job-title lookup with a Room DAO and the recruiter API, giving a paged, ranked title
 * search plus cache upkeep calls. localTitle lowercases the query and builds a Pager whose source,
 * on each load, reads titles from the DAO, drops those equal to stored recommended titles, ranks
 * the rest by where the query matches and returns everything as one page. Recommended titles from
 * AppPrefs head the list only for blank queries, while getRecommendedJobTitles writes an options
 * array fetched from the API into preferences.
 */
package com.lanletra.recruiter.data.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.Pager
import Bb.RecruiterApi
import com.lanletra.recruiter.base.entitiesv2.JobTitle
import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao
import com.lanletra.recruiter.base.network.ResponseData
import com.lanletra.recruiter.data.entitiesv2.JdFieldData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.credits.debugLog
import app.user.prefs.AppPrefs
import app.ui.text.findWordPosition
import app.ui.text.parseJsonObjectOrEmpty

class JobTitleRepo(val jobTitlesDao: JobTitlesDao, private val apiInterface: RecruiterApi) {

    // Earlier word position first, then earlier match index
    private val jobTitleSearchComparator = Comparator<JobTitleSearch> { s1, s2 ->
        when {
            s1.position != s2.position -> s1.position.compareTo(s2.position)
            else -> s1.index.compareTo(s2.index)
        }
    }

    private fun find(query: String = ""): PagingSource<Int, JobTitle> = object : PagingSource<Int, JobTitle>() {
        override fun getRefreshKey(state: PagingState<Int, JobTitle>): Int? {
           // Keys are never used to slice data, since every load returns the full result, so the
           // anchor position only satisfies the refresh contract.
           return state.anchorPosition
        }
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, JobTitle> {
            val kk = params.key
            // Recommended titles are excluded from the Room results and listed first on an empty query
            val removingArray = AppPrefs.getRecommendedTitles().map { it.title.toString() }
            val list = arrayListOf<JobTitle>()
            // Exclusion is by exact title string, so a Room row whose title differs only in case
            // from a recommended one stays in.
            val data = if (query.isBlank()) jobTitlesDao.getTitles().orEmpty().filter { it.title !in removingArray} else jobTitlesDao.getTitles(query).orEmpty().filter { it.title !in removingArray}
            val manipulateDataFromRoom = manipulateDataFromRoom(
                list = data,
                query = query
            )
            // For a non-blank query recommended titles appear nowhere: they were filtered out of
            // the Room results and are not added back here.
            if (query.isBlank()){
                AppPrefs.getRecommendedTitles().forEach {
                    list.add(it)
                }
            }
            if (manipulateDataFromRoom.isNotEmpty()) {
                list.addAll(manipulateDataFromRoom)
            }
            // Null prev and next keys make this the only page, so the page size of 50 in
            // localTitle does not cap the list.
            return LoadResult.Page(list, prevKey = null, nextKey = null)
        }
    }

    fun manipulateDataFromRoom(list: List<JobTitle>, query: String): List<JobTitle> {
        // An empty input is returned as is; otherwise titles not containing the query are dropped
        // and the rest are ordered by the comparator. sortedWith is stable, so ties keep DAO
        // order, and on a blank query indexOf gives 0 for every title.
        return if (list.isEmpty()) list else sortJobTitleSearchList(
            searchJobTitles(
                list, query
            )
        ).map { it.jobTitle }
    }
    data class JobTitleSearch(
        val jobTitle: JobTitle,
        val index: Int,
        val position: Int
    )

    private fun searchJobTitles(
        jobTitles: List<JobTitle>, query: String
    ): List<JobTitleSearch> {
        val jobTitleSearchList = mutableListOf<JobTitleSearch>()
        jobTitles.forEach {
            // Titles are lowercased to match the query lowercased in localTitle. A null title gets
            // index 100, which passes the check below and is ranked with a word position computed
            // on an empty string.
            val substringIndex = it.title?.lowercase()?.indexOf(query) ?: 100
            // For example, with query "dev", "web developer" gets index 4 and "developer" index 0;
            // if their positions are equal, "developer" sorts first.
            if (substringIndex > -1) {
                val substringPosition = findWordPosition(it.title?.lowercase().orEmpty(), query)
                jobTitleSearchList.add(
                    JobTitleSearch(
                        jobTitle = it,
                        index = substringIndex,
                        position = substringPosition
                    )
                )
            }
        }
        return jobTitleSearchList
    }

    private fun sortJobTitleSearchList(jobTitleSearchList: List<JobTitleSearch>) =
        jobTitleSearchList.sortedWith(jobTitleSearchComparator)

    @WorkerThread
    suspend fun deleteAll() {
        jobTitlesDao.deleteAll()
    }

    @WorkerThread
    suspend fun getCount() = jobTitlesDao.getCount()

    @WorkerThread
    suspend fun getJobJdEditable(): ResponseData<JdFieldData> {
        return apiInterface.getJobFields()
    }


    suspend fun getRecommendedJobTitles() = withContext(Dispatchers.IO) {
        // A missing key, network failure or parse error lands in the catch, which only logs, so
        // the value stored earlier is left untouched.
        try {
            val response = apiInterface.getLatestJobTitle().string()
            val jsonObject = response.parseJsonObjectOrEmpty()
            val data = jsonObject.getJSONObject("data")
            val job_titles = data.getJSONObject("job_titles")
            val json = job_titles.getJSONArray("options")
            // Stores the options array's JSON text under recommended_title_json; apply writes
            // asynchronously.
            AppPrefs.preferences.edit().putString("recommended_title_json", "$json").apply()
        } catch (e: Exception) {
            debugLog(e.message)
        }
    }

    @WorkerThread
    fun getTitle(title: String) = jobTitlesDao.findFirst(title)


    @WorkerThread
    suspend fun insert(titles: Iterable<JobTitle>) {
        jobTitlesDao.insert(titles)
    }

    fun localTitle(query: String): LiveData<PagingData<JobTitle>> {

        // The query is lowercased once here, so the DAO search and the substring ranking both see
        // lowercase text.
        return Pager(config = PagingConfig(pageSize = 50), pagingSourceFactory = { find(query.lowercase()) }).flow.asLiveData()
    }
}
