/*
 * Routes the user out of the one-time screen based on stored recruiter details. A completed soft
 * profile, or contact details that are not explicitly false (null included), opens the dashboard;
 * otherwise the post-job screen opens. The current activity finishes in both cases, and with no
 * stored details nothing happens.
 */
package app.dashboard3

import android.content.Intent
import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.OneTimeUisActivity
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity

class UserRedirectCoroutine(private val activity: OneTimeUisActivity) {

    suspend operator fun invoke() {
        RecruiterDataStore.getRecruiterDetails()?.let { profile ->
            if (
                profile.isSoftProfileCompleted ||
                profile.contactDetailsCompleted != false
            ) {
                activity.startActivity(Intent(activity, DashboardActivity::class.java))
                activity.finish()
            } else {
                activity.startActivity(Intent(activity, PostJobV2Activity::class.java))
                activity.finish()
            }
        }
    }
}
