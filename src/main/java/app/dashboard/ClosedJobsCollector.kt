/*
 * Collects the Boolean state flow into a LoadingStateAction bound to the fragment; with
 * collectLatest, each new value cancels unfinished handling of the previous one.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class ClosedJobsCollector(
  private val jobsFlow: StateFlow<Boolean>,
  private val fragment: UnderReviewFragment
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    jobsFlow.collectLatest(LoadingStateAction(null, fragment))
  }
}
