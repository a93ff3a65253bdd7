/*
 * Stores each received result as the view model's tab counts state, replacing whatever value was
 * there.
 */
package app.jobs2

import com.lanletra.recruiter.base.entitiesv2.JobTabCountsData
import Bb.ApiResult

class TabCountsUpdater(
    private val viewModel: JobTabsViewModel
) : suspend (ApiResult<*>?) -> Unit {

    override suspend fun invoke(value: ApiResult<*>?) {
        val state = viewModel.tabState
        // The loop retries if another writer changes the state between the read and the
        // compare-and-set. The new value never depends on the old one.
        while (true) {
            val old = state.value
            val next = value as ApiResult<JobTabCountsData>
            if (state.compareAndSet(old, next)) break
        }
    }
}
