/*
 * On SDK initialisation, logs a message and hands off to SyncJobScheduler to schedule the
 * background sync job.
 */
package pelrotro.core

import android.content.Context
import lifecycle.AppLifecycleListener
import logging.Logger

object PelroTroSyncListener : AppLifecycleListener {

  val lock = Any()

  override fun onSdkInitialised(context: Context) {
    Logger.printMessage(
      0,
      3,
      PelroTroLogMessage.appBackgroundLog
    )
    SyncJobScheduler.scheduleBackgroundSync(context)
  }

}
