package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.bridge.WebViewScreen
import app.dashboard3.TeamJoinFlow
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.enums.Screen

// The post-login prescreen destinations that postLoginPrescreenDestination registers.

/**
 * The team-join destination: the team-joining web page of the current [TeamJoinFlow] route, shown
 * like the in-app web dialog (ScreenContent kind 0) with the recruiter's session. [onNavigate]
 * receives the screens the page asks for. Inside a NavHost destination the back stack entry is the
 * LocalViewModelStoreOwner, so the route's url is read from it.
 */
@Composable
fun DashboardHost(onNavigate: (Screen) -> Unit) {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val url = entry.toRoute<TeamJoinFlow>().url
    val preferences = AppPrefs.getPreferences()
    WebViewScreen(
        Modifier.fillMaxSize(),
        url,
        AppPrefs.getAuthorization(),
        AppPrefs.getDeviceId(),
        preferences.getBoolean("is_returning_user", false),
        onNavigate,
        null,
        preferences.getBoolean("jhHideFreeUnlockPopup", false),
        preferences.getBoolean("jhHidePaidUnlockPopup", false),
        currentComposer,
        0,
        64
    )
}

/**
 * The GTM destination: the GTM config screen with the same callback for both of its actions (as
 * ComposeItemLambda branch 1, the compiled form of this destination, calls it).
 */
@Composable
fun ComposeItem(onContinue: () -> Unit) {
    app.common.GtmConfigScreen(onContinue, onContinue)
}

/** The empty screen shown while the stored user loads: it draws nothing. */
object PlaceholderLambdas {
    val PlaceholderLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}
}
