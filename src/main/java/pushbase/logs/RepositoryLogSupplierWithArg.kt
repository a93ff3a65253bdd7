/*
 * Returns a repository log message with the stored payload appended after the routine's prefix,
 * when invoked as a zero-argument function. Type 0 and 1 select their messages; any other value
 * selects getTemplatePayloadCursor().
 */
package pushbase.logs

import app.event.DialogBinding
import kotlin.jvm.internal.Lambda

/** Supplies local repository log messages ending in [payload]; [type] selects the message. */
class RepositoryLogSupplierWithArg(
    @JvmField val repository: DialogBinding,
    @JvmField val payload: String,
    @JvmField val type: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                "PushBase_7.0.1_LocalRepositoryImpl getCampaignPayloadForCampaignId() : $payload"
            }
            // plus() concatenates exactly as the string templates in the other branches do.
            1 -> {
                "PushBase_7.0.1_LocalRepositoryImpl getTemplatePayload() : ".plus(payload)
            }
            else -> {
                "PushBase_7.0.1_LocalRepositoryImpl getTemplatePayloadCursor() : $payload"
            }
        }
    }
}
