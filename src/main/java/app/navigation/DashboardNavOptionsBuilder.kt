package app.navigation

import androidx.navigation.NavOptionsBuilder
import com.lanletra.recruiter.base.enums.UserDashboard

/**
 * Navigation options for the recruiter's bottom-bar routes; [kind] selects the set.
 */
class DashboardNavOptionsBuilder(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            // Back to the dashboard, the NavHost's start destination: everything above it is
            // popped and no second copy is put on top.
            6 -> {
                options.popUpTo(UserDashboard)
                options.launchSingleTop = true
            }

            else -> {}
        }
    }
}
