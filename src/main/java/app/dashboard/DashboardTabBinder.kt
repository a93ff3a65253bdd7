/*
 * Serves a dashboard fragment in two roles: it builds tab labels for a TabLayoutMediator and it
 * listens for fragment results, with an index choosing how each result is handled. Each tab gets
 * an inflated custom view showing the item count and title of the tab fragment at the same
 * position. A result either selects a tab by type, highlights a job by id, or re-observes the user
 * profile. Indexes 1 and 3 clear their result from the activity's fragment manager after handling
 * it.
 */
package app.dashboard

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import lornetia.ui.BoostComposables.dashboardActivityOf
import app.common.observeLiveData
import app.databinding.DashboardTabLayoutBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanletra.recruiter.data.entities.dashboard.DashboardTab
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

class DashboardTabBinder(
    val fragment: DashboardFragment,
    val actionIndex: Int,
) : TabLayoutMediator.TabConfigurationStrategy, FragmentResultListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The count is zero-padded to two digits, so 7 becomes "07" and 123 stays "123".
        val dashboardTab = DashboardTab(
            String.format("%02d",
                fragment.tabFragments[position].getListSize()),
            fragment.tabFragments[position].getListTitle()
        )
        // A fresh layout is inflated for every tab, so no views are shared between positions.
        val binding = DashboardTabLayoutBinding.inflate(fragment.layoutInflater)
        with(binding) {
            jobCount.text = dashboardTab.count
            jobType.text = dashboardTab.label
        }
        tab.setCustomView(binding.root)
    }

    override fun onFragmentResult(resultKey: String, bundle: Bundle) {
        when (actionIndex) {
            1 -> {
                bundle.getString("job_id")
                fragment.requireActivity().supportFragmentManager.clearFragmentResult(resultKey)
            }
            3 -> {
                val tabId = bundle.getString("tabId")
                fragment.selectTabByType(tabId)
                fragment.requireActivity().supportFragmentManager.clearFragmentResult(resultKey)
            }
            4 -> {
                // Checking the key first stops getLong from returning zero for an id that is
                // absent. Without the key, nothing is highlighted.
                val jobId = bundle.takeIf { it.containsKey("job_id") }?.getLong("job_id")
                jobId?.let { fragment.highlightJob(it, true) }
            }
            else -> {
                // Every index other than 1, 3 and 4 lands here, including 0.
                fragment.observeLiveData(fragment.profileVM.userProfile, DashboardProfileObserver(fragment, 6))
            }
        }
    }
}
