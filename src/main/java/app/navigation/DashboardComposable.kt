/*
 * Adapts the jobs screen to a navigation destination by forwarding the constructor callbacks to
 * JobsScreen on each composition. onHome is wrapped into a no-argument back handler.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.jobs2.JobsScreen

class DashboardComposable(
  private val navController: NavHostController,
  private val onHome: (Any) -> Unit,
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
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
  ) {
    // Keyed on onHome, so the wrapper keeps one identity across recompositions; it always passes
    // Unit.
    val onBackPressed = remember(onHome) {
      { onHome(Unit) }
    }
    // Arguments are positional, so their order must match JobsScreen's parameters.
    JobsScreen(
      navController,
      null,
      onBackPressed,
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
    )
  }
}
