package widgets

import com.lanletra.recruiter.base.entities.userdashboard.Analytics
import models.JobPostRequestHolder

/**
 * What the user did on a user-dashboard widget, as the dashboard screen hands it to
 * UserDashboardFragment.handleWidgetAction. Text-link clicks and widget taps carry the widget
 * ([config]), whose id names the widget; an analytics-only action carries just its analytics.
 */
sealed class WidgetAction {
    /** The widget's action text (its link) was clicked. */
    data class OnActionTextClick(val config: JobPostRequestHolder) : WidgetAction()

    /** The widget card itself was tapped. */
    data class WidgetTapped(val config: JobPostRequestHolder) : WidgetAction()

    /** Only an analytics event to send, no navigation. */
    data class SendAnalytics(val analytics: Analytics?) : WidgetAction()
}
