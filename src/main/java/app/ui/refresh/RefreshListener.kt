package app.ui.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.ActiveJobsFragment
import app.dashboard.ClosedJobsTab
import com.lanletra.recruiter.base.enums.TabType

/**
 * Pull-to-refresh of the dashboard job tabs; [kind] picks the tab: 1 the active jobs (the paged
 * list reloads through the view model's live-job refresh flag), 2 the closed jobs (the pages are
 * loaded again from the first).
 */
class RefreshListener(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            1 -> {
                val fragment = target as ActiveJobsFragment
                fragment.getDashboardViewModel().setRefreshActiveJobs(true)
            }

            2 -> {
                val tab = target as ClosedJobsTab
                tab.page = 1
                tab.isLoading = false
                tab.jobList.clear()
                tab.viewModel.getCloseJob(tab.page, TabType.CLOSE_REJECT.type).observe(tab, tab.jobsObserver)
                tab.binding.refresh.isRefreshing = false
            }
        }
    }
}
