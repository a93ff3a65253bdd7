/*
 * Moves fetchDeviceInfo onto the IO dispatcher, so the blocking advertising ID lookup does not run
 * on the caller's thread.
 */
package app.dashboard3

import com.lanletra.recruiter.ui.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadDeviceInfoInBackground(activity: SplashActivity): String = run {
    withContext(Dispatchers.IO) {
        fetchDeviceInfo(activity)
    }
}
