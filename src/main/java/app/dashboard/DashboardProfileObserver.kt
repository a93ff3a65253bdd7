package app.dashboard

import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

/**
 * Runs when the user's profile has been fetched again for the dashboard (kind 6 after a tab result,
 * kind 7 after DashboardAction 1): the dashboard rereads the stored user and refreshes its header,
 * as DashboardFragment.observeUserProfile does. The result itself is not read; the repository
 * stores the profile.
 */
class DashboardProfileObserver(
    private val fragment: DashboardFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (!fragment.isAdded || fragment.context == null) return
        fragment.refreshUserState()
    }
}
