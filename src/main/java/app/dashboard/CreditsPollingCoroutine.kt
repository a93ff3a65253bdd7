/*
 * After a one-second delay, sets the fragment's isDashboardVisible flag to whether the user has a
 * positive job count, retrying compareAndSet until no concurrent write intervenes.
 */
package app.dashboard

import androidx.compose.runtime.State
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.delay

class CreditsPollingCoroutine(
    private val fragment: DashboardFragment,
    private val userState: State<User?>
) {
    suspend fun run() {
        delay(1000L)
        while (true) {
            val currentTab = fragment.isDashboardVisible.value
            // A null user or count counts as zero, giving false.
            val userJobCounts = (userState.value?.userJobCount ?: 0) > 0
            if (fragment.isDashboardVisible.compareAndSet(currentTab, userJobCounts)) {
                return
            }
        }
    }
}
