package app.dashboard3

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.ui2.postLoginPrescreenDestination
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.OneTimeUisActivity
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity

/**
 * OneTimeUisActivity's navigation host: the team-join, GTM and empty screens, starting on
 * [startRoute]. Leaving for home or for posting a job starts that screen and finishes the activity,
 * so Back does not return here.
 */
class NavigationHelper(
    private val navController: NavHostController,
    private val startRoute: Screen,
    private val activity: OneTimeUisActivity
) {
    @Composable
    operator fun invoke() {
        NavHost(navController = navController, startDestination = startRoute) {
            postLoginPrescreenDestination(
                onHome = { open(DashboardActivity::class.java) },
                onPostJob = { open(PostJobV2Activity::class.java) }
            )
        }
    }

    private fun open(target: Class<*>) {
        activity.startActivity(Intent(activity, target))
        activity.finish()
    }
}
