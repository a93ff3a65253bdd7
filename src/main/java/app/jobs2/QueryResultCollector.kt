/*
 * Runs in a coroutine scope to turn one job query map into a flow of repository results, which a
 * CoroutineRecorder tied to the view model then consumes.
 */
package app.jobs2

import app.company.data.JobQueryFlow
import app.dispatch2.CoroutineRecorder
import app.events.internal.AndroidUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class QueryResultCollector(
    private val viewModel: JobTabsViewModel,
    private val query: java.util.LinkedHashMap<*, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val repository = vm.jobsRepository
        val q = query
        val flow: Flow<Any?> =
            AndroidUtils.toFlow(JobQueryFlow(repository, q, null))
        val collector = CoroutineRecorder(vm, 3)
        // Plain collect handles every result in order. Unlike collectLatest, a newer result does
        // not cancel one that is still being processed.
        flow.collect(collector)
    }
}
