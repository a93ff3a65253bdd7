/*
 * Builds the navigation graph from type-safe destination classes, registering the user dashboard,
 * jobs, profile and document verification selection screens. Because it implements a function of
 * NavGraphBuilder, an instance can be handed straight to NavHost as its builder. profileState
 * reaches both the profile and the document verification screens, so both work on the same
 * MutableState.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.prescreen.DashboardState
import com.lanletra.recruiter.base.enums.DocumentVerificationSelection
import com.lanletra.recruiter.base.enums.Jobs
import com.lanletra.recruiter.base.enums.Profile
import com.lanletra.recruiter.base.enums.UserDashboard

class NavHostBuilder(
  private val onHome: (Any) -> Unit,
  private val onSearch: (Any) -> Unit,
  private val navController: NavHostController,
  private val onJobs: (Any) -> Unit,
  private val onProfile: (Any) -> Unit,
  private val onSettings: (Any) -> Unit,
  private val onLogout: (Any) -> Unit,
  private val onHelp: (Any) -> Unit,
  private val onAbout: (Any) -> Unit,
  private val onBack: (Any) -> Unit,
  private val onUpload: (Any, Any) -> Unit,
  private val onVerify: (Any) -> Unit,
  private val onComplete: (Any) -> Unit,
  private val dashboardState: MutableState<DashboardState>,
  private val profileState: MutableState<Boolean>,
) : (NavGraphBuilder) -> Unit {

  override fun invoke(builder: NavGraphBuilder) {
    builder.composable<UserDashboard> {
      UserDashboardScreen(onHome, onSearch)
    }
    // Created once per graph build, outside the destination lambda, so every composition of the
    // Jobs destination reuses this object and its callbacks.
    val jobsContent = DashboardComposable(
      navController = navController,
      onHome = onHome,
      onJobs = onJobs,
      onProfile = onProfile,
      onSettings = onSettings,
      onLogout = onLogout,
      onHelp = onHelp,
      onAbout = onAbout,
      onBack = onBack,
      onUpload = onUpload,
      onVerify = onVerify,
      onComplete = onComplete,
    )
    builder.composable<Jobs> {
      // Inside the lambda, this is the AnimatedContentScope and it is the back stack entry,
      // matching the invoke signature.
      jobsContent(this, it)
    }
    val profileContent = VerificationComposable(
      navController = navController,
      onHome = onHome,
      showLoader = dashboardState,
      showError = profileState,
    )
    builder.composable<Profile> {
      profileContent(this, it)
    }
    builder.composable<DocumentVerificationSelection> {
      DocumentVerificationSelectionScreen(navController, profileState)
    }
  }
}
