/*
 * Keeps the activity's current-tab state in step with bottom navigation and applies side effects
 * for each destination. The credit and hire-faster tabs log analytics, the hire-faster tab also
 * sets a sheet flag, and the post-job tab checks whether a saved draft has expired.
 */
package app.dashboard3

import androidx.core.content.edit
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import util.PreferenceUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.Jobs
import com.lanletra.recruiter.base.enums.PostJob
import com.lanletra.recruiter.base.enums.UserDashboard
import com.lanletra.recruiter.ui.DashboardActivity
import kotlinx.coroutines.flow.update

class DashboardNavListener(private val activity: DashboardActivity) : K3.v_2 {

    override fun a(controller: androidx.navigation.NavController, destination: androidx.navigation.NavDestination) {
        val routeState = activity.profileSyncJob
        when (destination.v) {
            R.id.jobs -> routeState.update { Jobs }
            R.id.user_dashboard -> routeState.update { UserDashboard }
            R.id.post_job -> {
                routeState.update { PostJob }
                val currentTime = System.currentTimeMillis()
                // With no stored timestamp the default is now, so a first visit gives a near-zero
                // diff and keeps the continue message on.
                val diff = currentTime - AppPrefs.getPreferences()
                    .getLong("job_post_reset_timer", System.currentTimeMillis())
                if (diff > 2 * 24 * 60 * 60 * 1000) { // 2 days
                    AppPrefs.clearIncompleteJobPost()
                    AppPrefs.setShowJobContinueMsg(false)
                } else {
                    AppPrefs.setShowJobContinueMsg(true)
                }
                // The timestamp is rewritten on every visit, so the two-day window (172,800,000
                // ms) counts from the last post-job visit, not the first.
                AppPrefs.getPreferences().edit {
                    this.putLong("job_post_reset_timer", currentTime)
                }
            }
            R.id.manage_credit -> {
                CommonUtils.trackActivityEvent(activity, AnalyticsEvent.MANAGE_CREDIT_BOTTOM_NAV_CLICKED)
            }
            R.id.hire_faster -> {
                // Sets the preference flag to true on each hire-faster visit.
                PreferenceUtils.putBoolean(AppPrefs.preferences, "show_hire_faster_bs", true)
                CommonUtils.trackActivityEvent(activity, AnalyticsEvent.HIRE_FASTER_BOTTOM_NAV_CLICKED)
            }
        }
    }
}
