/*
 * Switches the hosting dashboard activity to its dashboard tab, and does nothing when the fragment
 * has no such activity.
 */
package app.profile

import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.profile.ProfileFragment
import lornetia.ui.BoostComposables.dashboardActivityOf

class DashboardNavigator(val fragment: ProfileFragment) {
    fun redirectToDashboard() {
        fragment.dashboardActivityOf()?.showTab(R.id.dashboard)
    }
}
