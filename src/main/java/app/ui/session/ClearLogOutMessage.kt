/*
 * Copies the log_out_message preference into messageDisplay, waits, then writes an empty string
 * back to both; if the coroutine is cancelled during the delay, neither is cleared.
 */
package app.ui.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.user.prefs.AppPrefs
import kotlinx.coroutines.yield as awaitTurn
import androidx.compose.runtime.MutableState

/** Shows the stored log-out message, then clears it after two seconds. */
suspend fun CoroutineScope.ClearLogOutMessage(messageDisplay: MutableState<String>) {
    // Yields first so other queued work runs before the read.
    awaitTurn()
    val storedMessage = AppPrefs.preferences.getString("log_out_message", "")
    messageDisplay.value = storedMessage ?: ""
    delay(2000)
    val appPreferences = AppPrefs.preferences
    val editor = appPreferences.edit()
    editor.putString("log_out_message", "")
    editor.apply()
    messageDisplay.value = ""
}
