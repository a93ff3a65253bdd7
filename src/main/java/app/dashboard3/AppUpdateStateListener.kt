package app.dashboard3

import android.widget.Toast
import app.ui.text.showCustomToast
import com.google.android.play.core.install.zza
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity

class AppUpdateStateListener(private val activity: DashboardActivity) {

    fun onInstallStateUpdated(state: zza) {
        // State values other than 2, 4 and 11 are ignored.
        when (state.a) {
            2 -> {
                showCustomToast(
                    Toast.LENGTH_SHORT,
                    activity,
                    activity.getString(R.string.update_available)
                )
            }
            4 -> {
                val appUpdateManager = activity.appUpdateManager
                // Removes this listener from the manager while holding a lock on it, so later
                // state updates no longer reach this object.
                synchronized(appUpdateManager) {
                    appUpdateManager.b.b(this)
                }
            }
            11 -> {
                showCustomToast(
                    Toast.LENGTH_SHORT,
                    activity,
                    activity.getString(R.string.update_downloaded)
                )
                // Runs after the "downloaded" toast, on the same manager.
                activity.appUpdateManager.a()
            }
        }
    }
}
