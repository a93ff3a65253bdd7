package app.postjob.ui

import androidx.navigation.fragment.NavHostFragment
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

/**
 * Shows [tab] on the dashboard's job tabs once the post-job pages have popped back to it: the
 * dashboard fragment on the activity's navigation host switches its pager (selectTabByType).
 * Nothing happens while no dashboard fragment is shown.
 */
fun DashboardActivity.selectTab(tab: TabType) {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment ?: return
    host.childFragmentManager.fragments
        .filterIsInstance<DashboardFragment>()
        .forEach { it.selectTabByType(tab.type) }
}
