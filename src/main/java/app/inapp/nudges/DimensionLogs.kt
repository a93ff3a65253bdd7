/*
 * Supplies, on invoke, a log message quoting a Dimension, with caseIndex choosing which step of
 * video view creation, resize animation or container sizing the text names.
 */
package app.inapp.nudges

class DimensionLogs(
    private val helper: ActiveJobsFragment,
    private val dimension: Dimension,
    private val caseIndex: Int
) : Function0<Any> {
    /**
     * Indices 0 to 6 each map to their own text; any other value, negative or above 6, falls
     * through to the setPrimaryContainerDimensions message.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_7.1.0_NudgesViewEngineHelper createVideoView(): Campaign Dimension: $dimension"
        1 -> "InApp_7.1.0_NudgesViewEngineHelper createVideoView(): fullScreen dimension: $dimension"
        2 -> "InApp_7.1.0_NudgesViewEngineHelper createVideoView(): final computed dimension: $dimension"
        3 -> "InApp_7.1.0_NudgesViewEngineHelper getResizeValueAnimator(): initial view dimension=$dimension"
        4 -> "InApp_7.1.0_NudgesViewEngineHelper getResizeValueAnimator(): fullscreen video dimension=$dimension"
        5 -> "InApp_7.1.0_NudgesViewEngineHelper getResizeValueAnimator(): minimised video dimension=$dimension"
        6 -> "InApp_7.1.0_NudgesViewEngineHelper getResizeValueAnimator(): target view dimension=$dimension"
        else -> "InApp_7.1.0_NudgesViewEngineHelper setPrimaryContainerDimensions() : fullScreen dimension: $dimension"
    }
}
