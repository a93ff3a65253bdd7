/*
 * Builds a log line on demand: kinds 0 and 1 name position checks, any other kind gets the gravity
 * lookup text, each ending with the position.
 */
package app.inapp.log

import position.Position

class PositionLogMessage(
    val position: Position,
    val kind: Int
) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "InApp_7.1.0_InAppModuleManager isNudgePositionProcessing(): $position"
            1 -> "InApp_7.1.0_InAppModuleManager isNudgePositionVisible(): $position"
            else -> "InApp_7.1.0_ViewEngineUtils getLayoutGravityFromPosition(): will try to provide gravity for position: $position"
        }
    }
}
