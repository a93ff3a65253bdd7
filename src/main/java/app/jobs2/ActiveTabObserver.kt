/*
 * Runs in a coroutine scope to query tab counts for one active tab and passes each result to
 * TabCountsUpdater, which stores it in the view model's tab state.
 */
package app.jobs2

import app.company.data.TabCountsQuery
import app.events.internal.AndroidUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ActiveTabObserver(
    private val viewModel: JobTabsViewModel,
    private val activeTabId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val repository = vm.jobsRepository
        val id = activeTabId
        val flow = AndroidUtils.toFlow(TabCountsQuery(repository, id, null))
        val collector = TabCountsUpdater(vm)
        // With collectLatest, a newer count result cancels handling of an older one that is still
        // running.
        flow.collectLatest(collector)
    }
}
