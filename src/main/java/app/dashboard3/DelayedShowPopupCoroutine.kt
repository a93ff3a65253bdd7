/*
 * Waits three seconds, then shows the mapping popup each time the dashboard reaches RESUMED,
 * suspending until the activity is destroyed.
 */
package app.dashboard3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lanletra.recruiter.base.entitiesv2.BottomSheetConfig
import com.lanletra.recruiter.ui.DashboardActivity
import kotlinx.coroutines.delay

internal suspend fun DashboardActivity.delayedShowPopup(config: BottomSheetConfig) {
    delay(3000)
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        showMappingPopup(config)
    }
}
