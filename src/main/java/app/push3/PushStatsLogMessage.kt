package app.push3

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.push3.PushHelperUtils as PushHelper

/**
 * The text is produced lazily, only when the logger invokes it. Any id not listed, including
 * negative ones, falls back to the updatePushPermissionRequestCount text.
 */
class PushStatsLogMessage(arity: Int, @JvmField val messageId: Int) : Lambda<String>(arity), Function0<String> {

    /**
     * The PushHelper argument is not kept. Only messageId is stored, and the arity is always 0.
     */
    constructor(pushHelper: PushHelper, messageId: Int) : this(0, messageId)

    override fun invoke(): String {
        return when (messageId) {
            0 -> "PushBase_7.0.1_StatsTracker addAttributesToProperties() : "
            1 -> "PushBase_7.0.1_StatsTracker addTemplateMetaToProperties() : "
            2 -> "PushBase_7.0.1_StatsTracker logNotificationClick() : "
            3 -> "PushBase_7.0.1_StatsTracker logNotificationClick() : Campaign id not present"
            4 -> "PushBase_7.0.1_StatsTracker logNotificationClick() : "
            5 -> "PushBase_7.0.1_StatsTracker logNotificationDismissed() : "
            6 -> "PushBase_7.0.1_StatsTracker logNotificationImpression() : Campaign Id empty"
            7 -> "PushBase_7.0.1_StatsTracker logNotificationImpression() : "
            8 -> "PushBase_7.0.1_Utils addNotificationToInboxIfRequired() : Will not add notification to inbox. Skip enabled."
            9 -> "PushBase_7.0.1_Utils addNotificationToInboxIfRequired() : "
            10 -> "PushBase_7.0.1_Utils addPayloadToUri() : "
            11 -> "PushBase_7.0.1_Utils convertBundleToJsonString() : "
            12 -> "PushBase_7.0.1_Utils deleteCachedImages(): Cannot proceed further campaignId is empty."
            13 -> "PushBase_7.0.1_Utils deleteCachedImages(): Deletion not required for persistent push notification clicked."
            14 -> "PushBase_7.0.1_Utils deleteCachedImages() : "
            15 -> "PushBase_7.0.1_Utils deleteCachedImagesAsync() : "
            16 -> "PushBase_7.0.1_Utils getActionsFromBundle() : "
            17 -> "PushBase_7.0.1_Utils notifyTokenAvailable() : "
            18 -> "PushBase_7.0.1_Utils notifyTokenAvailable() : "
            19 -> "PushBase_7.0.1_Utils scaleLandscapeBitmap() : "
            20 -> "PushBase_7.0.1_PushHelper handleNotificationCancelled() : "
            21 -> "PushBase_7.0.1_PushHelper navigateToSettings() : "
            22 -> "PushBase_7.0.1_PushHelper requestNotificationPermission() : notification permission already granted."
            23 -> "PushBase_7.0.1_PushHelper requestPushPermission() : Cannot request permission on devices below Android 13"
            24 -> "PushBase_7.0.1_PushHelper setUpNotificationChannels() : "
            else -> "PushBase_7.0.1_PushHelper updatePushPermissionRequestCount() : "
        }
    }

    /**
     * Each shared instance holds only its id, so one object can serve every call. Ids 20 and above
     * have no shared instance and are built per use.
     */
    companion object {
        @JvmField val ADD_ATTRIBUTES_TO_PROPERTIES: PushStatsLogMessage = PushStatsLogMessage(0, 0)
        @JvmField val ADD_TEMPLATE_META_TO_PROPERTIES: PushStatsLogMessage = PushStatsLogMessage(0, 1)
        @JvmField val LOG_NOTIFICATION_CLICK: PushStatsLogMessage = PushStatsLogMessage(0, 2)
        @JvmField val LOG_NOTIFICATION_CLICK_NO_CAMPAIGN_ID: PushStatsLogMessage = PushStatsLogMessage(0, 3)
        /**
         * This produces the same text as LOG_NOTIFICATION_CLICK, since ids 2 and 4 map to
         * identical strings.
         */
        @JvmField val LOG_NOTIFICATION_CLICK_DETAILS: PushStatsLogMessage = PushStatsLogMessage(0, 4)
        @JvmField val LOG_NOTIFICATION_DISMISSED: PushStatsLogMessage = PushStatsLogMessage(0, 5)
        @JvmField val LOG_NOTIFICATION_IMPRESSION_EMPTY_ID: PushStatsLogMessage = PushStatsLogMessage(0, 6)
        @JvmField val LOG_NOTIFICATION_IMPRESSION: PushStatsLogMessage = PushStatsLogMessage(0, 7)
        @JvmField val ADD_TO_INBOX_SKIPPED: PushStatsLogMessage = PushStatsLogMessage(0, 8)
        @JvmField val ADD_TO_INBOX: PushStatsLogMessage = PushStatsLogMessage(0, 9)
        @JvmField val ADD_PAYLOAD_TO_URI: PushStatsLogMessage = PushStatsLogMessage(0, 10)
        @JvmField val CONVERT_BUNDLE_TO_JSON: PushStatsLogMessage = PushStatsLogMessage(0, 11)
        @JvmField val DELETE_CACHED_IMAGES_NO_ID: PushStatsLogMessage = PushStatsLogMessage(0, 12)
        @JvmField val DELETE_CACHED_IMAGES_PERSISTENT: PushStatsLogMessage = PushStatsLogMessage(0, 13)
        @JvmField val DELETE_CACHED_IMAGES: PushStatsLogMessage = PushStatsLogMessage(0, 14)
        @JvmField val DELETE_CACHED_IMAGES_ASYNC: PushStatsLogMessage = PushStatsLogMessage(0, 15)
        @JvmField val GET_ACTIONS_FROM_BUNDLE: PushStatsLogMessage = PushStatsLogMessage(0, 16)
        @JvmField val NOTIFY_TOKEN_AVAILABLE: PushStatsLogMessage = PushStatsLogMessage(0, 17)
        /**
         * This produces the same text as NOTIFY_TOKEN_AVAILABLE, since ids 17 and 18 map to
         * identical strings.
         */
        @JvmField val NOTIFY_TOKEN_AVAILABLE_ALT: PushStatsLogMessage = PushStatsLogMessage(0, 18)
        @JvmField val SCALE_LANDSCAPE_BITMAP: PushStatsLogMessage = PushStatsLogMessage(0, 19)
    }
}
