/*
 * Builds one of two log messages for a container resize animation, chosen by caseIndex: 0 gives
 * the before-update text and any other index the after-update text, both quoting fraction and
 * displaySize.
 */
package app.inapp.nudges

class AnimatedDimensionLogs(
    private val helper: ActiveJobsFragment,
    private val fraction: Float,
    private val displaySize: DisplaySize,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_7.1.0_NudgesViewEngineHelper updateContainerAnimatedDimension(): will update the dimension for fraction=$fraction " +
                "and animating to displaySize: $displaySize"
        else -> "InApp_7.1.0_NudgesViewEngineHelper updateContainerAnimatedDimension(): updated dimensions for " +
                "fraction=$fraction and animating to displaySize: $displaySize"
    }
}
