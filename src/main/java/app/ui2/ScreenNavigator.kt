/*
 * Maps screens to callbacks and registers post-login destinations; the team-join destination hands
 * a ScreenNavigator to DashboardHost so its Screen values become onHome or onPostJob calls.
 */
package app.ui2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.dashboard3.EmptyScreen
import app.dashboard3.GtmFlow
import app.dashboard3.TeamJoinFlow
import com.lanletra.recruiter.base.enums.Screen

class ScreenNavigator(
        private val onHome: () -> Unit,
        private val onPostJob: () -> Unit
) : (Screen) -> Unit {
    override fun invoke(it: Screen) {
        when (it) {
            // GTM and HOME both lead home; every screen not listed here is ignored.
            Screen.GTM -> onHome()
            Screen.HOME -> onHome()
            Screen.POST_JOB_PAGE_ONE -> onPostJob()
            else -> Unit
        }
    }
}

/** Registers the team-join, GTM and empty-screen destinations. */
fun NavGraphBuilder.postLoginPrescreenDestination(onHome: () -> Unit, onPostJob: () -> Unit) {
    composable<TeamJoinFlow> {
        DashboardHost(ScreenNavigator(onHome, onPostJob))
    }
    composable<GtmFlow> { ComposeItem(onPostJob) }
    composable<EmptyScreen>(content = PlaceholderLambdas.PlaceholderLambda)
}
