package app.dashboard

import app.navigation.DashboardSection
import com.lanletra.recruiter.ui.DashboardActivity

// Dashboard activity actions under the names the dashboard's callbacks (DashboardAction) call.

/** Opens an empty job post form. */
fun DashboardActivity.openJobPostForm() = onNavigateToPostJob()

/** Opens the given dashboard section on its job tab. */
fun DashboardActivity.openTab(section: DashboardSection) = onNavigateToTabType(section.tabType)

/** The "post a job" call to action: opens an empty job post form. */
fun DashboardActivity.showJobDetails() = onNavigateToPostJob()
