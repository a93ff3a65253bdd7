/*
 * Emits paging data into a flow collector in one of two modes, chosen by variant. Zero treats
 * input as a tab id and source as the view model, then emits every value of a paged job list built
 * for the emitted filters map. Any other variant treats data as one generation, input as its
 * fetcher and source as an optional accessor, then emits a single PagingData. The constructor
 * arguments are untyped, so each branch casts them, and a mismatch throws ClassCastException.
 */
package app.jobs2

import Oh.p_2
import Q3.K_2
import Q3.L1
import Q3.U0_2
import androidx.paging.PagingData
import Q3.e_2
import Q3.j0_2
import Q3.m0_2
import Q3.u0_2
import Q3.v0_2
import Q3.w_2
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import app.connection.ConnectionMonitorHolder
import app.dispatch6.TaggedDispatcher
import app.push.handler.MultiHandler
import app.joblist.JobsSourceProvider
import com.lanletra.recruiter.base.enums.TabType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PagingDataLoader(
    private val variant: Int,
    private val input: Any?,
    private val source: Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, data: Any?) {
        if (variant == 0) {
            // Builds the cached paged job list for the tab and the emitted filters
            val map = data as Map<*, *>
            val type = TabType.CLOSE_REJECT_ARCHIVED.type
            val tab = input as String
            val viewModel = source as JobTabsViewModel
            // Collapsed sections are cleared for every tab except the closed, rejected and
            // archived tab, so that tab keeps its collapsed state when the filters change.
            if (tab != type) {
                viewModel.collapsedSections.clear()
            }
            // Each page requests five jobs.
            val config = PagingConfig(pageSize = 5)
            // The tab and filters map reach the source factory here, so each emitted filters map
            // gives a fresh paged list.
            val factory = JobsSourceProvider(viewModel, tab, map, 2)
            val fetcher = v0_2(U0_2(factory, null), config, null)
            val flowResult = K_2.d(
                JobPagingSource(fetcher.e, tab, viewModel, 0),
                viewModel.viewModelScope
            )
            collector.emitAll(flowResult)
        } else {
            // Wraps the snapshot's events of one generation into a new paging data value
            val generation = data as j0_2
            val snapshot = generation.a
            val fetcher = input as v0_2
            val accessor = source as L1?
            val events: Flow<Any?> = if (accessor == null) {
                snapshot.l
            } else {
                val holder = ConnectionMonitorHolder(18)
                val block = u0_2(accessor, snapshot, holder, null)
                val controller = generation.c
                K_2.j(w_2(controller, block, null))
            }
            val transform = m0_2(2, null)
            val wrapped = p_2(events, transform, 4)
            val eventBus = fetcher.d
            val dispatcher = TaggedDispatcher(fetcher, eventBus)
            // This reads the same snapshot as the one read at the top of this branch. The handler
            // gets it so that it works on this generation.
            val currentSnapshot = generation.a
            val handler = MultiHandler()
            handler.pageFetcherSnapshot = currentSnapshot
            val emptyState = e_2.c
            val result = PagingData(wrapped, dispatcher, handler, emptyState)
            collector.emit(result)
        }
    }
}
