package models

import com.lanletra.recruiter.base.entities.userdashboard.WidgetConfig

/**
 * One dashboard widget as the widget list hands it to its cards and click callbacks: the widget's
 * config from the user-dashboard response. A click passes the holder (or a copy with a new action
 * or analytics) back to the dashboard, which routes on [widgetConfig]'s action.
 */
data class JobPostRequestHolder(@JvmField val widgetConfig: WidgetConfig) {
    companion object {
        @JvmStatic
        fun of(widgetConfig: WidgetConfig): JobPostRequestHolder = JobPostRequestHolder(widgetConfig)
    }
}
