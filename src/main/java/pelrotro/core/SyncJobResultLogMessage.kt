/*
 * Returns log text that joins an integer to a fixed message chosen by messageType: a job schedule
 * result, a dismissed notification id, a bitmap resource id, or by default a layout gravity.
 */
package pelrotro.core

import kotlin.jvm.internal.Lambda
import richpush.IntentActionHandler
import app.util.RegexUtils

class SyncJobResultLogMessage(val resultCode: Int, val messageType: Int) : Lambda<String>(0), () -> String {

  /**
   * Keeps only resultCode and always selects type 1; the handler is not stored.
   */
  constructor(handler: IntentActionHandler, resultCode: Int) : this(resultCode, 1)

  override fun invoke(): String {
    return when (messageType) {
      // Here resultCode is the return value of JobScheduler.schedule(), 1 for success and 0 for
      // failure.
      0 -> "PelroTro_4.6.0_BackgroundSyncManager scheduleSyncJob() : Schedule Result " + resultCode
      1 -> {
        val builder = StringBuilder("RichPush_4.7.1_IntentActionHandler handleProgressUpdateAction() : Notification: ")
        RegexUtils.appendAndBuild(resultCode, " is in dismissed state, cancelling the progress update.", builder)
      }
      2 -> "InApp_7.1.0_ViewEngineUtils generateBitmapFromRes(): will generate bitmap for resId: " + resultCode
      3 -> "InApp_7.1.0_ViewEngineUtils generateBitmapFromRes(): generated bitmap for resId: " + resultCode
      else -> "InApp_7.1.0_ViewEngineUtils getLayoutGravityFromPosition(): layout gravity: " + resultCode
    }
  }
}
