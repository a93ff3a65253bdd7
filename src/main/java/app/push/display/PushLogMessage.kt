/*
 * Builds one of a fixed set of log lines for the push listener, chosen by index and prefixed with
 * the listener's a field. The text is assembled only when invoke runs, so it reflects the
 * listener's fields at that moment rather than at construction.
 */
package app.push.display

import com.moengage.pushbase.push.PushMessageListener
import kotlin.jvm.internal.Lambda

// Builds the push listener log message selected by index.
class PushLogMessage(
    private val pushListener: PushMessageListener,
    private val index: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * Indexes 0 and 1 give identical text; cases 0, 3, 5 and 6 end in a trailing separator with no
     * detail after it.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> { "${pushListener.a} dismissNotificationAfterClick() : " }
            1 -> { "${pushListener.a} dismissNotificationAfterClick() : " }
            2 -> { "${pushListener.a} onMessageReceived() : showMultipleNotification is disabled, cancelling notification update." }
            3 -> { "${pushListener.a} isNotificationRequired() : " }
            4 -> { "${pushListener.a} logNotificationClicked() : Will track click" }
            5 -> { "${pushListener.a} onCreateNotification() : " }
            6 -> { "${pushListener.a} onCreateNotificationInternal() : " }
            7 -> { "${pushListener.a} onMessageReceived() : required meta to display push is missing" }
            8 -> {
                "${pushListener.a} onMessageReceived() : Campaign need not be shown in notification drawer. " +
                        "Will be saved in inbox."
            }
            9 -> { "${pushListener.a} onMessageReceived() Will try to show notification." }
            10 -> { "${pushListener.a} onMessageReceived() : Will try to build rich notification." }
            11 -> { "${pushListener.a} onMessageReceived() : Re-Rendering backup not required" }
            12 -> { "${pushListener.a} onMessageReceived() : Build image notification." }
            13 -> { "${pushListener.a} onMessageReceived() : re-posting not required." }
            14 -> { "${pushListener.a} onMessageReceived()" }
            15 -> { "${pushListener.a} onMessageReceived() : Push Payload received. Will try to show notification" }
            16 -> { "${pushListener.a} onMessageReceived() : Storage and/or API call are disabled" }
            17 -> {
                "${pushListener.a} onMessageReceived() : " +
                        "Cannot show campaign. Either SDK is disabled or push is opted out."
            }
            18 -> { "${pushListener.a} onMessageReceived() : Non-MoEngage push received" }
            // Interpolates the listener's whole notificationPayload through its string form.
            19 -> { "${pushListener.a} onMessageReceived() : payload: ${pushListener.notificationPayload}" }
            20 -> { "${pushListener.a} onMessageReceived() : Silent push, returning" }
            21 -> { "${pushListener.a} onMessageReceived() : Not a valid payload." }
            // Reads the campaign id from the listener's payload when the message is built, not
            // when this object is created.
            22 -> {
                "${pushListener.a} onMessageReceived() : " +
                        "Campaign already shown, ignoring. campaign-id: ${pushListener.notificationPayload.campaignId}"
            }
            23 -> { "${pushListener.a} onMessageReceived() : Notification not required." }
            // Indexes 24 to 27 and the fallback name listener callbacks; any index outside 0 to
            // 27, negatives included, yields the post-notification callback text.
            24 -> { "${pushListener.a} onNonMoEngageMessageReceived() : Callback for non-moengage push received." }
            25 -> { "${pushListener.a} onNotificationCleared() : Callback for notification cleared." }
            26 -> { "${pushListener.a} onNotificationNotRequired() : Callback for discarded notification" }
            27 -> { "${pushListener.a} onNotificationReceived() : Callback for notification received." }
            else -> { "${pushListener.a} onPostNotificationReceived() : Callback after notification shown" }
        }
    }
}
