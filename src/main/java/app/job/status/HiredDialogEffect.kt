/*
 * Once the state requests the hired info dialog, sets hiredDialogShown and stores a false
 * preference flag, so later requests do nothing while the flag stays false.
 */
package app.job.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.user.prefs.AppPrefs
import storage.saveBoolean

/**
 * Shows the hired info dialog once, gated by a persisted preference.
 */
@Composable
internal fun HiredDialogEffect(statusState: MutableState<StatusUiState>, hiredDialogShown: MutableState<Boolean>) {
    // The effect reruns only when the request flag changes value.
    LaunchedEffect(statusState.value.showHiredInfoDialog) {
        if (statusState.value.showHiredInfoDialog) {
            if (AppPrefs.preferences.getBoolean("show_hired_info_dialog", true)) {
                hiredDialogShown.value = true
                AppPrefs.preferences.saveBoolean("show_hired_info_dialog", false)
            }
        }
    }
}
