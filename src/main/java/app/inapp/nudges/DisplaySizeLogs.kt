/*
 * Builds a log message quoting a DisplaySize: caseIndex 0 reports that the controllers were added,
 * and any other index announces building a resize animator for that size.
 */
package app.inapp.nudges

class DisplaySizeLogs(
    private val helper: ActiveJobsFragment,
    private val displaySize: DisplaySize,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_7.1.0_NudgesViewEngineHelper addScreenControllers(): displaySize controllers added successfully. Default " +
                "displaySize: $displaySize"
        else -> "InApp_7.1.0_NudgesViewEngineHelper getResizeValueAnimator(): will try build animator according to displaySize=$displaySize"
    }
}
