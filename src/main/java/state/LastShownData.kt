package state

/**
 * What the in-app module last showed, kept so the campaign can be shown again after a
 * configuration change: the activity, its orientation (-1 when none), the campaign and its view.
 */
class LastShownData {
    var activityName: String? = null
    var screenOrientation: Int = -1
    var campaignPayload: Any? = null
    var campaignView: Any? = null
}
