/*
 * Suspends while the activity's session view model gets the current session, and returns it
 * untyped.
 */
package app.dashboard3

import com.lanletra.recruiter.ui.SplashActivity

class SessionFetcher(private val activity: SplashActivity) {

    suspend fun fetch(): Any? {
        return activity.sessionManageVM.getCurrentSession()
    }
}
