/*
 * Returns, when invoked, a fixed log message for a step of the nudge view helper, selected by
 * caseIndex. Only the final branch carries data: it reads helper.viewCreationMeta at invoke time,
 * so the text shows the helper's state at that moment, not at construction.
 */
package app.inapp.nudges

class NudgesHelperLogs(private val helper: ActiveJobsFragment, private val caseIndex: Int) : Function0<Any> {
    /**
     * Several indices share text: 7 and 8 give the same image controller message, and 16 and 17
     * match through one combined branch.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_7.1.0_NudgesViewEngineHelper addScreenControllers(): Will try to add displaySize controllers to media controller"
        1 -> "InApp_7.1.0_NudgesViewEngineHelper createContainerForResizeableImageView() : will create image view"
        2 -> "InApp_7.1.0_NudgesViewEngineHelper createContainerForResizeableImageView() : completed"
        3 -> "InApp_7.1.0_NudgesViewEngineHelper createVideoView(): view attached to window now playing video"
        4 -> "InApp_7.1.0_NudgesViewEngineHelper createVideoView(): view detached from window now pausing video"
        // Indices 5, 12, 15, 16 and 17 end with a bare separator and carry no detail after it.
        5 -> "InApp_7.1.0_NudgesViewEngineHelper getControllerButton() : "
        6 -> "InApp_7.1.0_NudgesViewEngineHelper getControllerButton() : completed"
        7 -> "InApp_7.1.0_NudgesViewEngineHelper createImageController(): Will create the image/gif controller"
        8 -> "InApp_7.1.0_NudgesViewEngineHelper createImageController(): Will create the image/gif controller"
        9 -> "InApp_7.1.0_NudgesViewEngineHelper getResizeValueAnimator(): completed"
        10 -> "InApp_7.1.0_NudgesViewEngineHelper getVideoController() : Will create video controller"
        11 -> "InApp_7.1.0_NudgesViewEngineHelper getVideoController() : completed"
        12 -> "InApp_7.1.0_NudgesViewEngineHelper getVideoMeta() : "
        13 -> "InApp_7.1.0_NudgesViewEngineHelper unable to fetch video dimensions"
        14 -> "InApp_7.1.0_NudgesViewEngineHelper setPrimaryContainerDimensions() : will set primary container dimensions for nudges."
        15 -> "InApp_7.1.0_NudgesViewEngineHelper setPrimaryContainerDimensions() : "
        16, 17 -> "InApp_7.1.0_NudgesViewEngineHelper showMediaController(): "
        18 -> "InApp_7.1.0_NudgesViewEngineHelper showMediaController(): completed"
        else -> "InApp_7.1.0_NudgesViewEngineHelper transformMarginForInAppPosition() : viewCreationMeta: ${helper.viewCreationMeta}"
    }
}
