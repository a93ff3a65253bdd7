/*
 * Serves the whole job title list as a single page. While the local table is empty it fetches the
 * list from the API and stores it in the table; otherwise it reads the table. Titles that match a
 * saved recommended title are marked and moved to the front.
 */
package app.jobpost

import androidx.paging.PagingSource
import androidx.paging.PagingState
import Bb.RecruiterApi
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entitiesv2.JobTitle
import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JobTitlePagingSource(val jobTitleDao: JobTitlesDao, val apiInterface: RecruiterApi) : PagingSource<Int, JobTitle>() {
    /**
     * With no refresh key, every refresh loads from scratch, and load never reads the key anyway.
     */
    override fun getRefreshKey(state: PagingState<Int, JobTitle>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, JobTitle> {
        // Titles come from the API only while the local table is still empty; they are then stored locally
        val initialLoad = jobTitleDao.getCount() <= 0
        val titleSource = if (initialLoad) {
            val data = try {
                apiInterface.getJobTitles()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure ends the load with an error, and nothing is stored.
                return LoadResult.Error(e)
            }
            // A missing part of the response gives an empty list. Storing that list leaves the
            // count at zero, so the next load asks the API again.
            val titleSource2 = data.data?.jobTitles?.options ?: emptyList()
            withContext(Dispatchers.IO) { insertJobTitlesCoroutine(this@JobTitlePagingSource, titleSource2) }
            titleSource2
        } else {
            jobTitleDao.getTitles() ?: emptyList()
        }
        // sortedByDescending is stable, so recommended titles come first and each group keeps its
        // original order.
        val titles: List<JobTitle> = titleSource.map { title ->
            title.isRecommended = AppPrefs.getRecommendedTitles().any { it.title == title.title }
            title
        }.sortedByDescending { it.isRecommended }

        return LoadResult.Page(
            data = titles,
            prevKey = null,
            nextKey = null
        )
    }
}
