/*
 * Returns campaign-handler log text when invoked; messageType 0 to 2 pick fixed texts, and any
 * other value gives the showCampaigns() text.
 */
package pelrotro.core

import app.push.PushHandler
import kotlin.jvm.internal.Lambda

class CampaignLogMessage(val handler: PushHandler, val messageType: Int) : Lambda<String>(0), () -> String {

  override fun invoke(): String {
    return when (messageType) {
      0 -> "PelroTro_4.6.0_CampaignHandler fetchAndShowMessages() : "
      1 -> "PelroTro_4.6.0_CampaignHandler fetchAndShowCampaigns() : Account or SDK Disabled."
      2 -> "PelroTro_4.6.0_CampaignHandler fetchAndShowCampaigns() "
      else -> "PelroTro_4.6.0_CampaignHandler showCampaigns() : "
    }
  }
}
