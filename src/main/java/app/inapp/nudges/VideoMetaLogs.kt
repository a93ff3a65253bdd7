/*
 * Builds a log message from a MediaMeta: caseIndex 0 quotes only its dimension, and any other
 * index quotes the whole metadata object.
 */
package app.inapp.nudges

import inapp.campaign.MediaMeta

class VideoMetaLogs(
    private val helper: ActiveJobsFragment,
    private val videoMeta: MediaMeta,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_7.1.0_NudgesViewEngineHelper createVideoView(): Video Dimension: ${videoMeta.dimension}"
        else -> "InApp_7.1.0_NudgesViewEngineHelper getVideoMeta() : metadata: $videoMeta"
    }
}
