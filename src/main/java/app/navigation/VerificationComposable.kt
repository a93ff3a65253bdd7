/*
 * Connects the profile destination to the shared loader and error states, passing the current
 * loader value and setter callbacks to i.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.prescreen.DashboardState

class VerificationComposable(
  private val navController: NavHostController,
  private val onHome: (Any) -> Unit,
  private val showLoader: MutableState<DashboardState>,
  private val showError: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
  ) {
    // Unkeyed, but showError is fixed per instance, so the lambda always writes the same state.
    val onShowError = remember {
      { showError.value = true }
    }
    // Reading value here subscribes this composable, so a change recomposes it with the new state.
    val state = showLoader.value
    val onStateChange = remember(showLoader) {
      { value: DashboardState -> showLoader.value = value }
    }
    com.bumptech.glide.i(
      navController,
      onHome,
      onShowError,
      state,
      onStateChange,
    )
  }
}
