/*
 * Starts an advertising ID client and returns the ID as a string; on any exception it logs the
 * message and returns "unknown".
 */
package app.dashboard3

import app.ui.credits.CommonUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lanletra.recruiter.ui.SplashActivity

internal suspend fun fetchDeviceInfo(activity: SplashActivity): String {
    return try {
        val client = AdvertisingIdClient(activity.applicationContext, 30_000L, false, false)
        client.start()
        val info = client.info
        "${info.id}"
    } catch (e: Exception) {
        CommonUtils.debugLog(e.message)
        "unknown"
    }
}
