/*
 * Closes out the current session. It stamps the end time, adds this run's duration to the stored
 * running total, writes both to preferences and passes the session to the view model. When there
 * is no current session, nothing is written.
 */
package app.session

import app.prefs.getPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionEndSaver(
    private val endTime: Long,
    private val holder: BaseActivity
) {

    suspend fun save() {
        val currentSession = withContext(Dispatchers.Default) { holder.checkCurrentSession() }
        val sessionTime = getPreferences().getLong("pref_app_time_spend", 0)
        val openTime = getPreferences().getLong("pref_app_open_time", 0)
        // For example, if the app opened at 1000, 5000 was already stored and the run ends at
        // 4000, then this run adds 3000 and the total becomes 8000.
        val currentTotal = endTime - openTime

        if (currentSession != null) {
            currentSession.sessionEndTime = endTime
            currentSession.sessionTotalTime = sessionTime + currentTotal

            val editor = getPreferences().edit()
            editor.putLong("pref_app_prev_end_time", endTime)
            editor.apply()

            val prevSession = currentSession.sessionTotalTime ?: 0L

            val editor1 = getPreferences().edit()
            editor1.putLong("pref_app_time_spend", prevSession)
            editor1.apply()

            holder.sessionManagementVM.updateSession(currentSession)
        }
    }
}

/** Saves the session's end time and running total when the activity stops. */
suspend fun BaseActivity.recordSessionEnd(endTime: Long) = SessionEndSaver(endTime, this).save()
