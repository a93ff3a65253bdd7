/*
 * Queues a background campaign sync for one SDK instance on that instance's task handler, and logs
 * any failure rather than throwing it.
 */
package pelrotro.core

import android.content.Context
import app.push.PushHandler
import push.config.SdkInstance
import sdk.core.PlatformRemoteConfig
import taskhandler.TaskJob as Job

class CampaignHandler(val sdkInstance: SdkInstance) {

  var isSyncInProgress = false

  fun fetchCampaigns(context: Context, triggerEvent: Boolean) {
    val pushHandler = PushHandler(sdkInstance, 1)
    try {
      val repository = SdkInstanceRegistry.getRepository(context, sdkInstance)
      // A trigger event allows a fixed 15-minute gap; otherwise the gap is the largest configured
      // sync delay.
      val maxBackdrift = if (triggerEvent) {
        15 * 60 * 1000L // 15 minutes
      } else {
        SyncJobScheduler.getMaxSyncDelay(PlatformRemoteConfig.sdkInstances)
      }
      // Submits when no sync is flagged, or once the gap since the last sync has passed: a last
      // sync at 10:00 with a 15-minute gap allows submission from 10:15.
      if (!isSyncInProgress || (repository.localStore.getLastSyncTime() + maxBackdrift <= System.currentTimeMillis())) {
        sdkInstance.taskHandler.submit(
          Job("PUSH_AMP_SERVER_SYNC", true, ProxyNotificationTask(pushHandler, context, triggerEvent))
        )
      }
    } catch (e: Exception) {
      val message = PelroTroLogMessage(pushHandler, 4)
      sdkInstance.logger.log(1, e, message)
    }
  }

}
