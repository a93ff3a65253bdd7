/*
 * Returns a fixed log-message prefix for one local repository routine when invoked as a
 * zero-argument function, so a logger can defer building the text until it is needed. The integer
 * type, fixed at construction, is the only input read by invoke().
 */
package pushbase.logs

import app.event.DialogBinding
import kotlin.jvm.internal.Lambda

/** Supplies local repository log messages; [type] selects the message. */
class RepositoryLogSupplier(@JvmField val repository: DialogBinding, @JvmField val type: Int) :
    Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Codes run 0 through 12 with their own branches; every other value, including negatives
        // and anything above 12, yields the updatePushPermissionRequestCount() text.
        return when (type) {
            0 -> {
                "PushBase_7.0.1_LocalRepositoryImpl doesCampaignExistInInbox() : "
            }
            // Codes 1 and 2 return identical text, as do 4 and 5 and also 8 and 10, so the logged
            // string alone cannot tell those pairs apart.
            1 -> {
                "PushBase_7.0.1_LocalRepositoryImpl doesCampaignExists() : "
            }
            2 -> {
                "PushBase_7.0.1_LocalRepositoryImpl doesCampaignExists() : "
            }
            3 -> {
                "PushBase_7.0.1_LocalRepositoryImpl getCampaignPayloadForCampaignId() : "
            }
            4 -> {
                "PushBase_7.0.1_LocalRepositoryImpl getCampaignPayloadsForActiveCampaigns() : "
            }
            5 -> {
                "PushBase_7.0.1_LocalRepositoryImpl getCampaignPayloadsForActiveCampaigns() : "
            }
            6 -> {
                "PushBase_7.0.1_LocalRepositoryImpl getTemplatePayload() : "
            }
            7 -> {
                "PushBase_7.0.1_LocalRepositoryImpl getTemplatePayloadCursor() : "
            }
            8 -> {
                "PushBase_7.0.1_LocalRepositoryImpl storeCampaign() : "
            }
            9 -> {
                "PushBase_7.0.1_LocalRepositoryImpl storeCampaignId() : "
            }
            10 -> {
                "PushBase_7.0.1_LocalRepositoryImpl storeCampaign() : "
            }
            // Code 11 is the only message that carries a full reason rather than ending at the
            // separator.
            11 -> {
                "PushBase_7.0.1_LocalRepositoryImpl updateNotificationClick() : Cannot update click, received time not present"
            }
            12 -> {
                "PushBase_7.0.1_LocalRepositoryImpl updateNotificationClick() : "
            }
            else -> {
                "PushBase_7.0.1_LocalRepositoryImpl updatePushPermissionRequestCount() : "
            }
        }
    }
}
