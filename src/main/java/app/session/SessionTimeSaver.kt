/*
 * Does end-of-session bookkeeping, fetching the session through CurrentSessionFetcher on the
 * Default dispatcher. It stores the end time and accumulated total on the session and in
 * preferences, then sends the session to the view model.
 */
package app.session

import app.prefs.getPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionTimeSaver(
        private val endTime: Long,
        private val holder: BaseActivity
) {
    suspend fun save() {

        val currentSession = withContext(Dispatchers.Default) { CurrentSessionFetcher(holder).invoke() }
        val sessionTime = getPreferences().getLong("pref_app_time_spend", 0)
        val openTime = getPreferences().getLong("pref_app_open_time", 0)
        val currentTotal = endTime - openTime

        // Without a current session, neither the preferences nor the session are changed.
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
