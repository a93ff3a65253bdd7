package app.dashboard3

import app.ui.credits.CommonUtils
import com.lanletra.recruiter.ui.SplashActivity

internal suspend fun fetchDeviceInfo(activity: SplashActivity): String {
    // Any Exception is logged and replaced with "unknown" rather than thrown.
    return try {
        val client = S7.a_2(activity.applicationContext, 30_000L, false)
        client.c(true)
        val info = client.e()
        "${info.a}"
    } catch (e: Exception) {
        CommonUtils.debugLog(e.message)
        "unknown"
    }
}
