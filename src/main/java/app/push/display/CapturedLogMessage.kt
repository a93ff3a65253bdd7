/*
 * Produces a diagnostic string on demand from a captured receiver, a captured value and an
 * integer, with the index choosing which message to build. Each branch casts its captured value,
 * and sometimes the receiver, to a type fixed by that index, so a caller must pair each index with
 * matching arguments or invoke throws ClassCastException.
 */
package app.push.display

import campaign.CampaignMeta
import app.inapp.InAppWebView
import app.inapp.nudges.HtmlViewBuilder
import android.util.DisplayMetrics
import android.view.KeyEvent
import com.moengage.pushbase.push.PushMessageListener
import payload.NotificationPayload
import kotlin.jvm.internal.G_2
import kotlin.jvm.internal.Lambda

// Builds a log message from a captured receiver, a captured value and a number, selected by index.
class CapturedLogMessage(
    private val receiver: Any,
    private val lambda: Any,
    private val number: Int,
    private val index: Int)
    : Lambda<Any>(0), () -> Any {

    /**
     * Takes the integer before the captured value and passes both to the primary constructor in
     * swapped order, so either form fills the same fields.
     */
    constructor(receiver: Any, number: Int, lambda: Any, index: Int) : this(receiver, lambda, number, index)

    /**
     * Indexes 1 to 4 read only the captured value and the number; receiver is cast only for 0, 5
     * and the fallback.
     */
    override fun invoke(): Any = when (index) {
        0 ->
            ((receiver as PushMessageListener).a
                    +                          " dismissNotificationAfterClick() : " +
                    "dismiss notification: " + (lambda as NotificationPayload).features.dismissOnClick +
                    " Notification id: "    + number                  )

        1 ->
            ("RichPush_4.7.1_IntentActionHandler dismissNotification() : notificationId: " +
                    number    + ", templateName: " + (lambda as String)                        )

        2 ->
            ("RichPush_4.7.1_TemplateHelper scaleBitmap() : Scaled dimensions: width: " +
                    (lambda as G_2)        .a                                 + " height: "     +
                    number                    )

        3 ->
            ("RichPush_4.7.1_TemplateHelper scaleBitmap() : Scaled dimensions: width: " +
                    (lambda as DisplayMetrics) .widthPixels                          + " height: "     +
                    number                    )

        // Both lookups cast the same captured value; number reports the current orientation.
        4 ->
            ("InApp_7.0.0_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: " +
                    (lambda as CampaignMeta)          .campaignId                                    + " current screen orientation: " +
                    number                     + " supported orientations : "    +
                    (lambda as CampaignMeta)           .supportedOrientations + " reason: in-app is not supported on current orientation."   )

        // Any index other than 0 to 5, negatives included, reaches the fallback, which appends the
        // whole KeyEvent's string form instead of only its action code.
        5 ->
            ((receiver as HtmlViewBuilder)              .tag
                    +                                  " inAppView() : onKey() : "        +
                    number        + " "            + (lambda as KeyEvent).action )

        else ->
            ((receiver as InAppWebView)   .tag
                    +           " onKeyDown() : Keycode: " +
                    number   + ", event: "     + (lambda as KeyEvent         ))
    }
}
