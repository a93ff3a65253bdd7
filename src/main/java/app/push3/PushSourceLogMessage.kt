/*
 * Builds the log text for push campaign source processing, choosing a fixed string by message id.
 */
package app.push3

import app.bridge.PushSourceProcessor
import kotlin.jvm.internal.Lambda

class PushSourceLogMessage(
    @JvmField val messageId: Int,
    @JvmField val sourceProcessor: PushSourceProcessor
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        // Any id other than 0 to 3 gives the getTrafficFromAction text, and ids 0 and 3 return the
        // same string.
        return when (messageId) {
            0 -> "PushBase_7.0.1_PushSourceProcessor getSourceForCampaign() : "

            1 -> "PushBase_7.0.1_PushSourceProcessor getSourceForCampaign() : processing source from moe_action"

            2 -> "PushBase_7.0.1_PushSourceProcessor getSourceForCampaign() : processing source for default action"

            3 -> "PushBase_7.0.1_PushSourceProcessor getSourceForCampaign() : "

            else -> "PushBase_7.0.1_PushSourceProcessor getTrafficFromAction() : "
        }
    }
}
