/*
 * Returns a fixed log-message prefix for one marshalling helper routine when invoked as a
 * zero-argument function, so the text is only produced if a caller runs it.
 */
package pushbase.logs

import marshalling.TemplateHelper
import kotlin.jvm.internal.Lambda

/** Supplies marshalling helper log messages; [type] selects the message. */
class MarshallingLogSupplier(@JvmField val marshallingHelper: TemplateHelper, @JvmField val `type`: Int) :
    Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Types 0 and 1 each pick one message; any other value, negatives included, falls to the
        // notificationBundleFromCursor() text.
        return when (type) {
            0 -> {
                "PushBase_7.0.1_MarshallingHelper cursorToTemplateCampaignEntity(): "
            }
            1 -> {
                "PushBase_7.0.1_MarshallingHelper templateBundleFromCursor() : "
            }
            else -> {
                "PushBase_7.0.1_MarshallingHelper notificationBundleFromCursor() : "
            }
        }
    }
}
