/*
 * Shows the log_out_message preference as error text, reading it afresh on every composition and
 * ignoring the animation scope and changed flags; a missing value shows as empty.
 */
package app.ui.session

import androidx.compose.animation.AnimatedVisibilityScope
import app.user.prefs.AppPrefs
import app.util.UiHelpers
import functions.ComposableSlot3
import androidx.compose.runtime.Composer

object LogOutMessage : ComposableSlot3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val appPreferences = AppPrefs.preferences
        val message = appPreferences.getString("log_out_message", "")
        UiHelpers.ErrorText(errorMessage = message ?: "", composer, 0)
    }
}
