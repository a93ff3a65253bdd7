/*
 * Builds the Compose UI of the one-time activity. It keeps a navigation controller in line with
 * the activity's screen state and picks the start route from the stored recruiter details. Until
 * those details load, the start route is EmptyScreen. Once they load, team joining takes priority
 * over the alternate flow, and with neither flag set the route stays EmptyScreen.
 */
package app.dashboard3

import androidx.compose.runtime.Composable
import kotlinx.serialization.builtins.nullable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.datastore.FlowAdapter
import app.datastore.RecruiterDataStore
import app.hiring.ui.ScreenComponents
import app.ui.theme.AppTheme
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavDestination.Companion.hasRoute
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.OneTimeUisActivity

class TeamJoinContent(
    private val activity: OneTimeUisActivity,
    private val isTeamJoining: Boolean,
    private val isAlternate: Boolean
) {

    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        val currentScreen by activity.state.collectAsState()
        // A null current destination compares as null rather than false, so no navigation happens
        // before the graph has a destination.
        if (navController.currentDestination?.hasRoute(currentScreen::class) == false) {
            navController.navigate(currentScreen)
        }

        // The default passed is the JSON encoding of a null User, stored under the key
        // recruiter_details_v1.
        val userFlow = RecruiterDataStore.dataStoreManager.observe(
            kotlinx.serialization.json.Json.Default.encodeToString(User.serializer().nullable, null),
            "recruiter_details_v1"
        )
        val dataStore = FlowAdapter(userFlow, 3).collectAsState(initial = null).value
        var screen: Screen = EmptyScreen.INSTANCE
        if (dataStore != null) {
            if (isTeamJoining) {
                // If any link in this chain is null, the joining id is left empty.
                val code = dataStore.recentRecruiterRequest?.teamIdDetails?.encryptedData.orEmpty()
                val teamJoinFlowUrl = if (ScreenComponents.isProductionBuild()) {
                    "https://www.hiring-portal.example/hire/landing-page?ru=team-joining-form&team_joining_id=" + code
                } else {
                    "https://www.hiring-portal.example/hire/landing-page?ru=team-joining-form&team_joining_id=" + code
                }
                // The id is appended as the team_joining_id query value of the landing-page
                // address.
                screen = TeamJoinFlow(teamJoinFlowUrl)
            } else {
                if (isAlternate) screen = GtmFlow.INSTANCE
            }
        }
        AppTheme {
            NavigationHelper(navController = navController, startRoute = screen, activity = activity)()
        }
    }
}
