package app.dashboard3

import com.lanletra.recruiter.ui.DashboardActivity

/**
 * A dashboard sheet's "done" callback over [activity]; [kind] 0 (the candidate-database sheet
 * opened from the drawer) rebuilds the activity so the dashboard shows the new state.
 */
class DashboardViewModel(val activity: DashboardActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.recreate()
    }
}
