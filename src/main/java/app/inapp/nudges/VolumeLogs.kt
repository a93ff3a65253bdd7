/*
 * Builds a mute-state log line: caseIndex 0 describes the pending volume change and any other
 * index the completed one, both quoting muted.
 */
package app.inapp.nudges

class VolumeLogs(
    private val helper: ActiveJobsFragment,
    private val muted: Boolean,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_7.1.0_NudgesViewEngineHelper setVolume(): will try to update the media state to isMute=$muted"
        else -> "InApp_7.1.0_NudgesViewEngineHelper setVolume(): updated media state to isMute=$muted"
    }
}
