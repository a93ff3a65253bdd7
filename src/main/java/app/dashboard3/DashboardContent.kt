/*
 * Three composable bodies for the dashboard activity. DashboardContent remembers an activity
 * callback and passes it to b_2.n with the recruiter details and team-owner flag.
 * ThemedDashboardContent places a DashboardContent inside UiUtils.AppTheme. UpdateDialogContent
 * reads a cancelable flag from remote config prefs and passes it to m9.b_2.t with a second
 * remembered callback. Each body skips itself when Compose reports unchanged inputs. Each callback
 * is cached in a replace group, so recomposition reuses it until the activity instance changes.
 */
package app.dashboard3

import app.common.UiUtils
import app.user.prefs.RemoteConfigPrefs
import com.lanletra.recruiter.ui.DashboardActivity

class DashboardContent(private val activity: DashboardActivity) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Bits 0–1 of changed equal to 2 mean no parameter changed. When the composer is also
        // skipping, the previous output is kept and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Remembered callback, recreated when the activity instance changes
        composer.startReplaceGroup(19831403)
        val invalid = composer.changedInstance(activity)
        var callback = composer.rememberedValue()
        // A cached value equal to androidx.compose.runtime.Composer.Empty also forces a new callback, as well as a changed
        // activity.
        if (invalid || callback == androidx.compose.runtime.Composer.Empty) {
            // Action kind 7 is bound here, while UpdateDialogContent binds kind 8 on the same
            // activity.
            callback = DashboardActivityAction(activity, 7)
            composer.updateRememberedValue(callback)
        }
        // The cast throws ClassCastException if this slot ever holds something other than a
        // Function0.
        val onBackPressed = callback as Function0<*>
        // This closes the group opened above and must run before the next composable call, or the
        // slot table goes out of step.
        composer.endReplaceGroup()
        android.support.v4.media.session.b_2.n(
            activity.recruiterDetails,
            onBackPressed,
            activity.isTeamOwner,
            composer,
            0,
        )
    }
}

class ThemedDashboardContent(private val activity: DashboardActivity) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        UiUtils.AppTheme(
            content = n0.c_2.e(
                1670825126,
                DashboardContent(activity),
                composer
            ),
            composer = composer,
            changed = 48
        )
    }
}

class UpdateDialogContent(private val activity: DashboardActivity) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The flag is read again on every composition that is not skipped, and a missing key
        // counts as cancelable.
        val cancelable = RemoteConfigPrefs.preferences.getBoolean("remote_config_cancelable", true)
        // Remembered callback, recreated when the activity instance changes
        composer.startReplaceGroup(-874477273)
        val invalid = composer.changedInstance(activity)
        var callback = composer.rememberedValue()
        if (invalid || callback == androidx.compose.runtime.Composer.Empty) {
            callback = DashboardActivityAction(activity, 8)
            composer.updateRememberedValue(callback)
        }
        val onGoToAppStore = callback as Function0<*>
        composer.endReplaceGroup()
        m9.b_2.t(
            cancelable,
            null,
            onGoToAppStore,
            composer,
            0
        )
    }
}
