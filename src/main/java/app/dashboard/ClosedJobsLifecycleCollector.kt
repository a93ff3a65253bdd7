/*
 * Runs ClosedJobsCollector only while the fragment's view lifecycle is at least STARTED;
 * repeatOnLifecycle cancels collection when the lifecycle falls below that state and restarts it
 * each time it returns.
 */
package app.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ClosedJobsLifecycleCollector(
  private val fragment: UnderReviewFragment,
  private val jobsFlow: StateFlow<Boolean>,
  private val parent: UnderReviewFragment
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // viewLifecycleOwner throws when the fragment has no view, so invoke has to run while the view
    // exists.
    val lifecycle: Lifecycle = this.fragment.viewLifecycleOwner.lifecycle
    val parent: UnderReviewFragment = this.parent
    val jobsFlow: StateFlow<Boolean> = this.jobsFlow
    // The lifecycle comes from fragment, but the collector acts on parent.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, ClosedJobsCollector(jobsFlow, parent))
  }
}
