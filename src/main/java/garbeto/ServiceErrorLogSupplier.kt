/*
 * Formats two kinds of log message: image-carousel navigation from an intent service, and received
 * errors from a contact-details component. Both public constructors fix the kind and pack their
 * arguments into the same private fields. As a result, message, errorCode and recipient mean
 * different things for each kind.
 */
package garbeto

import com.moengage.richnotification.internal.MoERichPushIntentService
import app.inapp.ContactDetailsComponent
import java.io.Serializable
import kotlin.jvm.internal.G_2

internal class ServiceErrorLogSupplier private constructor(
    private val kind: Int,
    private val message: String,
    private val errorCode: Int,
    private val sender: Any,
    private val recipient: Serializable,
) : Function0<String> {

    /**
     * Kind 0 puts the direction in message, the total image count in errorCode and the G_2 index
     * in recipient.
     */
    constructor(
        sender: MoERichPushIntentService,
        direction: String,
        currentIndex: G_2,
        totalImageCount: Int,
    ) : this(0, direction, totalImageCount, sender, currentIndex)

    constructor(
        sender: ContactDetailsComponent,
        description: String,
        errorCode: Int,
        failingUrl: String,
    ) : this(1, description, errorCode, sender, failingUrl)

    override fun invoke(): String {
        return when (kind) {
            // The casts hold only because each constructor sets the kind that matches the types it
            // stored.
            0 -> "${(sender as MoERichPushIntentService).a} onHandleIntent() : " +
                "Navigation Direction: ${message}, " +
                "current index: ${(recipient as G_2).a}, " +
                "Total image count: ${errorCode}"
            else -> "${(sender as ContactDetailsComponent).tag} onReceivedError() : " +
                "description : ${message}, " +
                "errorCode: ${errorCode} , " +
                "failingUrl: ${recipient as String}"
        }
    }
}
