/*
 * Runs in a coroutine scope to react to the view model's filters state, feeding each transformed
 * result to FilterResultCollector.
 */
package app.jobs2

import Oh.B_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class TabRefreshCollector(
    private val viewModel: JobTabsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        // transformLatest restarts the transform on each new filters value and drops any
        // unfinished work for the previous value.
        val flow = vm.filtersState.transformLatest(B_2(1, vm, null))
        val collector = FilterResultCollector(vm, null)
        flow.collectLatest(collector)
    }
}
