/*
 * Hosts the recruiter navigation graph inside the given padding, starting at the user dashboard
 * and then moving to a route chosen at construction. The graph builder is remembered, so
 * recompositions reuse it until one of its keys changes.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.prescreen.DashboardState
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.UserDashboard

class RecruiterNavContent(
  private val navController: NavHostController,
  private val onHome: (Any) -> Unit,
  private val onSearch: (Any) -> Unit,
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
  private val deviceMetaData: RecruiterRoute,
  private val profileState: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke(
    paddingValues: PaddingValues,
  ) {
    val modifier = Modifier.padding(paddingValues)
    // Keys are compared with equals; a new lambda instance for any callback, or a different state
    // object, creates a fresh NavHostBuilder and hands it to NavHost.
    val builder = remember(
      onHome,
      onSearch,
      navController,
      onJobs,
      onProfile,
      onSettings,
      onLogout,
      onHelp,
      onAbout,
      onBack,
      onUpload,
      onVerify,
      onComplete,
      dashboardState,
    ) {
      NavHostBuilder(
        onHome = onHome,
        onSearch = onSearch,
        navController = navController,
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
        dashboardState = dashboardState,
        profileState = profileState,
      )
    }
    NavHost(
      navController = navController,
      startDestination = UserDashboard,
      modifier = modifier,
      builder = builder,
    )
    // Keyed on Unit, this runs once while the content stays in composition and pushes
    // deviceMetaData above the start destination. For example, with Jobs the stack becomes
    // UserDashboard then Jobs, so back returns to the dashboard.
    LaunchedEffect(Unit) {
      navController.navigate(deviceMetaData)
    }
  }
}
