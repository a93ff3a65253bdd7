/*
 * Reacts to in-app update install states from the Play Core update manager. Status 2 and status 11
 * each show a short toast, and status 11 then asks the manager to finish the update. Status 4
 * removes this listener from the manager.
 */
package app.dashboard3

import android.widget.Toast
import app.ui.text.showCustomToast
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity

class AppUpdateStateListener(private val activity: DashboardActivity) : InstallStateUpdatedListener {

    /**
     * Forwards to onInstallStateUpdated, so the same handling can also be called directly.
     */
    override fun onStateUpdate(state: InstallState) = onInstallStateUpdated(state)

    fun onInstallStateUpdated(state: InstallState) {
        // Statuses other than 2, 4 and 11 are ignored.
        when (state.installStatus()) {
            2 -> {
                activity.showCustomToast(
                    Toast.LENGTH_SHORT,
                    activity.getString(R.string.update_available)
                )
            }
            4 -> {
                val appUpdateManager = activity.appUpdateManager
                synchronized(appUpdateManager) {
                    appUpdateManager.unregisterListener(this)
                }
            }
            11 -> {
                activity.showCustomToast(
                    Toast.LENGTH_SHORT,
                    activity.getString(R.string.update_downloaded)
                )
                activity.appUpdateManager.completeUpdate()
            }
        }
    }
}
