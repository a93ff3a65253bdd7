/*
 * Runs loadUserAndRoute whenever the dashboard is resumed and cancels it whenever the dashboard
 * drops below resumed.
 */
package app.dashboard3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lanletra.recruiter.ui.DashboardActivity

internal suspend fun DashboardActivity.launchEmailRouting() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        loadUserAndRoute()
    }
}
