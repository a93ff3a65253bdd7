/*
 * Runs in a coroutine scope to watch repository results for one job id, handing each to
 * LaunchOnEvent along with the view model and that id.
 */
package app.jobs2

import app.company.data.JobByIdQuery
import app.events.internal.AndroidUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TabByIdObserver(
    private val viewModel: JobTabsViewModel,
    private val tabId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val repository = vm.jobsRepository
        val id = tabId
        val flow = AndroidUtils.toFlow(JobByIdQuery(id, repository, null))
        val collector = LaunchOnEvent(vm, id, null)
        // collectLatest cancels a LaunchOnEvent run that is still suspended when a newer result
        // for the same id arrives.
        flow.collectLatest(collector)
    }
}
