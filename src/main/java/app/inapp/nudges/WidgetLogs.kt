/*
 * Formats a RatingWidget into a log message; caseIndex 0 reports the widget as created, and any
 * other index as about to be created.
 */
package app.inapp.nudges

import inapp.campaign.RatingWidget

class WidgetLogs(
    private val helper: ActiveJobsFragment,
    private val widget: RatingWidget,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_7.1.0_NudgesViewEngineHelper createVideoView() : created widget: $widget"
        else -> "InApp_7.1.0_NudgesViewEngineHelper createVideoView() : Will create this widget: $widget"
    }
}
