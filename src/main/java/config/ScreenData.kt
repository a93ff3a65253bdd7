package config

/**
 * The screen an in-app campaign was last evaluated for: the activity's name (null when none) and
 * its orientation (-1 when unknown).
 */
class ScreenData(
    val activityName: String?,
    val orientation: Int,
) {
    override fun toString(): String = "ScreenData(activityName=$activityName, orientation=$orientation)"
}
