/*
 * Runs AppBarStateCollector only while the view lifecycle of fragment is at least STARTED,
 * restarting collection on each start and cancelling it on stop; run returns once that lifecycle
 * is destroyed.
 */
package app.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.flow.StateFlow

class LifecycleCollectCoroutine(
    private val fragment: DashboardFragment,
    private val shouldCollapseAppBarFlow: StateFlow<Boolean?>,
    private val fragment2: DashboardFragment,
) {
    suspend fun run() {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        val collector = AppBarStateCollector(shouldCollapseAppBarFlow, fragment2)
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collector.run()
        }
    }
}
