/*
 * Fetches the tab counts of one job with getJobTabCounts and caches chosen counts in
 * RecruiterDataStore under fixed keys. It then returns the fetched data, so one call both fills
 * the cache and gives the counts to the caller.
 */
package app.company.data

import com.lanletra.recruiter.base.entitiesv2.JobTabCountsData
import com.lanletra.recruiter.base.enums.TabType
import app.datastore.RecruiterDataStore

class TabCountsStorer(
    private val repository: JobRepository,
    private val jobId: String
) {

    suspend operator fun invoke(): JobTabCountsData? {

        val response = repository.apiInterface.getJobTabCounts(jobId)

        // Null data returns null and stores nothing.
        val tabCounts = response.data

        // Caches the count of each tab in the data store
        tabCounts?.tabs?.forEach { tabCountsData ->
            val tabType = TabType.fromString(tabCountsData.tabId)
            val count = tabCountsData.count
            when (tabType) {
                TabType.LIVE -> {
                    RecruiterDataStore.dataStoreManager.save("liveCount", count)
                }

                // Both review types write one key, so if both appear, the later tab in the list
                // overwrites the earlier count.
                TabType.UNDER_REVIEW, TabType.UNDER_REVIEW2 -> {
                    RecruiterDataStore.dataStoreManager.save(
                        "underReviewCount",
                        count
                    )
                }

                TabType.CLOSE_REJECT -> {
                    RecruiterDataStore.dataStoreManager.save(
                        "closeRejectCount",
                        count
                    )
                }

                TabType.DRAFT -> {
                    RecruiterDataStore.dataStoreManager.save("draftCount", count)
                }

                else -> {
                }
            }
        }

        // The data is returned even when tabs is null or empty, in which case nothing was saved.
        return tabCounts
    }
}
