package app.solrobex

import androidx.core.os.bundleOf
import app.jobs.ui.JobTabFragment
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * Case of SolroBexAction that no app code builds (no SolroBexAction is made with action 13); kept
 * aside, out of the build, with the filter sheet it opens (JobTabFragment, whose content
 * JobListUi is missing).
 */
class SolroBexActionLibraryCases(val fragment: SolroBexFragment, val actionId: Int) {
  fun invoke() {
    when (actionId) {
      13 -> {
        val subTabId: String? = fragment.selectedSubTab
        val jobId: String? = fragment.job.jobId.toString()
        fragment.trackFragmentEvent(AnalyticsEvent.CMP_FILTER_FAB_CLICKED, mapOf("sub_tab_id" to subTabId, "job_id" to jobId))
        val jobTabFragment = JobTabFragment()
        val selectedTab = fragment.filterVM.selectedTab.value
        val job: Job = fragment.job

        val bundle = bundleOf(
            "EXTRA_SERIALIZABLE" to selectedTab,
            "com.lanletra.recruiter.EXTRA_JOB" to job
        )

        // The sub-tab id is the enum name of the current status filter. The filter count slot
        // carries selectedIndex.
        bundle.putString("com.lanletra.recruiter.ui.home.responsemanager.EXTRA_SUB_TAB_ID", fragment.filterVM.statusFilter.value.name)

        bundle.putInt("com.lanletra.recruiter.ui.home.responsemanager.EXTRA_FILTER_COUNT", fragment.filterVM.selectedIndex.value)

        jobTabFragment.arguments = bundle
        jobTabFragment.show(fragment.getParentFragmentManager(), "CmpFilterBottomSheet")
      }
    }
  }
}
