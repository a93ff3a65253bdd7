/*
 * Feeds every value of a nullable StateFlow into AppBarExpandCoroutine; collectLatest cancels a
 * still-running handler when a newer value arrives, and collecting a StateFlow never completes on
 * its own.
 */
package app.dashboard

import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class AppBarStateCollector(
    private val shouldCollapseAppBarFlow: StateFlow<Boolean?>,
    private val fragment: DashboardFragment
) {
    suspend fun run() {
        val collector = AppBarExpandCoroutine(fragment)
        shouldCollapseAppBarFlow.collectLatest { collector.run(it) }
    }
}
