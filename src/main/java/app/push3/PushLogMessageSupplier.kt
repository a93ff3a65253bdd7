/*
 * Supplies fixed log text for push click logging and server sync, chosen by an integer code, for
 * loggers that take a message function.
 */
package app.push3

public class PushLogMessageSupplier(
    private val event: PushEventHandler,
    private val targetData: Int,
) : Function0<String> {
    /**
     * Codes 0 and 2 give identical text, as do 1 and 3, and any code outside 0 to 4 gets the sync
     * prefix.
     */
    override fun invoke(): String = when (targetData) {
        0 -> "PushBase_7.0.1_PushProcessor logNotificationClicked() : SDK Disabled."
        1 -> "PushBase_7.0.1_PushProcessor logNotificationClicked() : "
        2 -> "PushBase_7.0.1_PushProcessor logNotificationClicked() : SDK Disabled."
        3 -> "PushBase_7.0.1_PushProcessor logNotificationClicked() : "
        4 -> "PushBase_7.0.1_PushProcessor serverSyncIfRequired() : Sync APIs if required."
        else -> "PushBase_7.0.1_PushProcessor serverSyncIfRequired() : "
    }
}
