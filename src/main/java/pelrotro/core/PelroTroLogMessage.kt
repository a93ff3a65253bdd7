/*
 * Returns log text for the sync scheduler, module manager, campaign handler and controller, chosen
 * by messageType; 0 to 5 map to fixed strings and any other value gives the onLogout() text.
 */
package pelrotro.core

import kotlin.jvm.internal.Lambda

class PelroTroLogMessage(arity: Int, val messageType: Int) : Lambda<String>(arity), () -> String {

  /**
   * The owner argument is not kept, and arity is always 0.
   */
  constructor(owner: Any?, messageType: Int) : this(0, messageType)

  override fun invoke(): String {
    return when (messageType) {
      0 -> "PelroTro_4.6.0_BackgroundSyncManager scheduleBackgroundSync() : "
      1 -> "PelroTro_4.6.0_BackgroundSyncManager scheduleSyncJob() : "
      2 -> "PelroTro_4.6.0_PelroTroModuleManager initialiseModule() : Initialising Push Amp module"
      3 -> "PelroTro_4.6.0_PelroTroModuleManager onAppBackground() : "
      4 -> "PelroTro_4.6.0_CampaignHandler fetchAndShowCampaignsIfRequired() "
      5 -> "PelroTro_4.6.0_PelroTroController clearData() : "
      else -> "PelroTro_4.6.0_PelroTroController onLogout() : "
    }
  }

  /**
   * Shared instances for types 0 to 3, reused by callers such as SyncJobScheduler so that a log
   * call needs no new object.
   */
  companion object {
    @JvmField
    val backgroundSyncScheduleLog = PelroTroLogMessage(0, 0)

    @JvmField
    val syncJobScheduleLog = PelroTroLogMessage(0, 1)

    @JvmField
    val moduleInitialiseLog = PelroTroLogMessage(0, 2)

    @JvmField
    val appBackgroundLog = PelroTroLogMessage(0, 3)
  }
}
