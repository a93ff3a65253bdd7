package garbeto

import app.util2.AppActionHelper
import kotlin.jvm.functions.Function0

/**
 * Kind 0 includes actionData.secondary, which must be a String. Any other kind logs timer expiry.
 */
internal class ActionLogSupplier(
    private val actionData: AppActionHelper,
    private val kind: Int,
) : Function0<String> {
    override fun invoke(): String {
        return when (kind) {
            0 -> "RichPush_4.7.1_IntentActionHandler handleAction(): will process ${actionData.second as String}"
            else -> "RichPush_4.7.1_IntentActionHandler handleTimerExpiryAction() : "
        }
    }
}
