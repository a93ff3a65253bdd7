package app.dashboard

import kotlinx.coroutines.CoroutineScope

/**
 * The task the active-jobs list runs once every load state has loaded (DashboardCallback kind 2):
 * the job the dashboard asked to highlight (DashboardFragment.highlightJob) is scrolled into view
 * when the loaded pages hold it, and then forgotten. While they don't, it stays pending for the
 * next load.
 */
fun ClientDetailsCallback(
    fragment: ActiveJobsFragment,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    val host = fragment.dashboardFragment
    val jobId = host?.highlightJobId
    if (host != null && jobId != null && fragment.view != null) {
        val index = fragment.getAdapter().snapshot().items.indexOfFirst { it.jobId == jobId }
        if (index >= 0) {
            host.highlightJobId = null
            fragment.binding.recyclerView.smoothScrollToPosition(index)
        }
    }
}
