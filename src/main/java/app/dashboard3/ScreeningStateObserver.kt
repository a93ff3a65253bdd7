package app.dashboard3

import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.DashboardActivity

/**
 * Takes each stored user the dashboard collects (see loadUserDetails) and keeps it as the
 * activity's current user, which the email and document verification checks read.
 */
internal class ScreeningStateObserver(private val activity: DashboardActivity) : suspend (User?) -> Unit {

    override suspend fun invoke(user: User?) {
        // A null user (nothing stored yet) leaves the current user as it was.
        if (user != null) {
            activity.currentUser = user
        }
    }
}
