/*
 * Builds one of three composable bodies for the dashboard, chosen by kind. Kind 0 fades the header
 * banner in and out with showHeaderBanner, and kind 1 slides the job-count content with
 * isDashboardVisible. Any other kind renders the full screen inside AppTheme, collecting the
 * fragment's state flows and the stored user and starting the credits polling.
 */
package app.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.datastore.DecodedPreferenceFlow
import app.datastore.dataStoreManager
import app.ui.theme.AppTheme
class DashboardContentLambda(
    private val fragment: DashboardFragment,
    private val kind: Int,
) {

    val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val showHeaderBanner = fragment.showHeaderBanner.collectAsState().value
                AnimatedVisibility(
                    visible = showHeaderBanner,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = DashboardComposables.headerBannerContent,
                )
            }
            1 -> {
                val isDashboardVisible = fragment.isDashboardVisible.collectAsState().value
                // The offsets of -it move the content by its full height above its place, so it
                // enters from and exits toward the top.
                AnimatedVisibility(
                    visible = isDashboardVisible,
                    enter = slideInVertically { -it },
                    exit = slideOutVertically { -it },
                    content = AnimatedVisibilityContent(fragment, 0).content,
                )
            }
            else -> {
                val dashboardState = fragment.dashboardState.collectAsState()
                val creditsState = fragment.creditsState.collectAsState()
                val bannerState = fragment.bannerState.collectAsState()
                val userFlow = dataStoreManager.readFlow(
                    Json.encodeToString(User.serializer().nullable, null),
                    "recruiter_details_v1"
                )
                // Starts as null and updates whenever the decoded flow emits.
                val user = DecodedPreferenceFlow(userFlow, 3).collectAsState(initial = null)
                // Keyed on Unit, the polling starts once when this branch enters composition and
                // is cancelled when it leaves; it reads user as a State, so it sees the latest
                // value rather than the one at launch.
                LaunchedEffect(Unit) {
                    CreditsPollingCoroutine(fragment, user).run()
                }
                AppTheme(
                    content = DashboardScreenContent(
                        fragment,
                        dashboardState,
                        creditsState,
                        bannerState,
                        1
                    ).content
                )
            }
        }
    }
}
