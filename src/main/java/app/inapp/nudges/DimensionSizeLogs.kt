/*
 * Formats a width and height pair into a log message chosen by caseIndex.
 */
package app.inapp.nudges

class DimensionSizeLogs(
    private val owner: Any,
    private val width: Int,
    private val height: Int,
    private val caseIndex: Int
) : Function0<Any> {
    /**
     * 0 and 1 name the container and view animation updates; any other index yields the
     * scaleBitmap text under another prefix.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_7.1.0_NudgesViewEngineHelper updateContainerAnimatedDimension(): currentWidth= $width currentHeight=$height"
        1 -> "InApp_7.1.0_NudgesViewEngineHelper updateViewAnimatedDimension(): currentWidth= $width currentHeight=$height"
        else -> "RichPush_4.7.1_TemplateHelper scaleBitmap() : Actual Dimension - width: $width   height: $height"
    }
}
