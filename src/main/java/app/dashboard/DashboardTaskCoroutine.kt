/*
 * Runs a caller-supplied task from a coroutine only while the dashboard fragment is attached, and
 * reports any exception to Crashlytics instead of letting it reach the coroutine.
 */
package app.dashboard

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

class DashboardTaskCoroutine(
    private val fragment: DashboardFragment,
    private val taskProvider: () -> Unit
) {
    suspend fun run() {
        try {
            // Only run while the fragment is still attached
            if (!fragment.isAdded || fragment.context == null) return
            taskProvider.invoke()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
