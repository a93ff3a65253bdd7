/*
 * Calls deleteAll on the activity's event-hash DAO, and does nothing when that DAO is null.
 */
package app.dashboard3

import com.lanletra.recruiter.ui.SplashActivity

class ClearEventHashesTask(private val activity: SplashActivity) {

    suspend fun clear() {
        activity.eventHashDao?.deleteAll()
    }
}
