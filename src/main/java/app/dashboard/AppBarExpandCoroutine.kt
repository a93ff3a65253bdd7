/*
 * Applies a nullable flag to the fragment's app bar: true expands it, false collapses it, and null
 * leaves it untouched.
 */
package app.dashboard

import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

class AppBarExpandCoroutine(
    private val fragment: DashboardFragment,
) {
    suspend fun run(shouldExpand: Boolean?) {
        if (shouldExpand == null) return
        fragment.binding.appBarLayout.setExpanded(shouldExpand)
    }
}
