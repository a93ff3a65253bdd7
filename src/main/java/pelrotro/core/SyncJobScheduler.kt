/*
 * Schedules one JobScheduler job that later runs PushAmpSyncJob. scheduleBackgroundSync holds a
 * lock, checks isSyncRequired across all registered instances, then calls scheduleSyncJob with the
 * largest instance sync delay, and it logs any exception instead of throwing it.
 */
package pelrotro.core

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import app.banner2.RichPushUtils
import com.moengage.pushamp.internal.PushAmpSyncJob
import java.util.concurrent.TimeUnit
import logging.Logger
import push.config.SdkInstance
import sdk.core.InstanceRegistry
import sdk.core.PlatformRemoteConfig

object SyncJobScheduler {

  val lock = Any()

  /**
   * Returns the largest syncDelay among the instances, or 0 for an empty map; delays of 5 and 15
   * minutes give 15 minutes.
   */
  fun getMaxSyncDelay(sdkInstances: LinkedHashMap<String, SdkInstance>): Long {
    var maxSyncDelay: Long = 0
    sdkInstances.values.forEach { sdkInstance ->
      val pelroTroConfig = sdkInstance.pelroTroConfig
      val pelroTroSyncConfig = pelroTroConfig.syncConfig
      maxSyncDelay = maxOf(maxSyncDelay, pelroTroSyncConfig.syncDelay)
    }
    return maxSyncDelay
  }

  /**
   * True only if some instance is primary-enabled with an enabled SDK status and some instance,
   * not necessarily the same one, has remote config available.
   */
  fun isSyncRequired(context: Context, sdkInstances: LinkedHashMap<String, SdkInstance>): Boolean {
    var isPelroTroEnabled = false
    for (sdkInstance in sdkInstances.values) {
      val pelroTroConfig = sdkInstance.pelroTroConfig

      if (pelroTroConfig.isPelroTroPrimaryEnabled) {
        val configurationProvider =
          InstanceRegistry.getCoreRepository(context, sdkInstance).configurationProvider

        if (configurationProvider.getSdkStatus().isEnabled) {
          isPelroTroEnabled = true
          break
        }
      }
    }


    var remoteConfigAvailable = false
    sdkInstances.values.forEach { sdkInstance ->
      val pelroTroConfig = sdkInstance.pelroTroConfig
      val remoteConfig = pelroTroConfig.remoteConfig

      remoteConfigAvailable = remoteConfigAvailable or remoteConfig.isAvailable
    }

    return isPelroTroEnabled && remoteConfigAvailable
  }

  fun scheduleBackgroundSync(context: Context) {
    // The lock serialises concurrent calls, so one call's check and scheduling never interleave
    // with another's.
    synchronized(lock) {
      try {
        val enabledSdkInstances = PlatformRemoteConfig.sdkInstances

        if (!isSyncRequired(context, enabledSdkInstances)) {
          return
        }

        scheduleSyncJob(context, getMaxSyncDelay(enabledSdkInstances))
      } catch (e: Exception) {
        Logger.print(1, e, PelroTroLogMessage.backgroundSyncScheduleLog)
      }
    }
  }

  fun scheduleSyncJob(context: Context, delay: Long) {
    Logger.printMessage(0, 3, PelroTroLogMessage.syncJobScheduleLog)

    val componentName = ComponentName(context, PushAmpSyncJob::class.java)
    // The job id 20002 is fixed, so scheduling again replaces any pending job with that id instead
    // of adding a second one.
    val builder = JobInfo.Builder(20002, componentName)

    // The job may run once the delay has passed and must run within one hour after that: a
    // 15-minute delay gives a window from 15 to 75 minutes.
    builder.setOverrideDeadline((delay + TimeUnit.HOURS.toMillis(1)))
      .setMinimumLatency(delay)

    RichPushUtils.setNetworkRequiredForJob(context, builder)
    // Persisting a job across reboots requires RECEIVE_BOOT_COMPLETED, so persistence is set only
    // when the app holds that permission.
    if (RichPushUtils.hasPermission(context, "android.permission.RECEIVE_BOOT_COMPLETED")) {
      builder.setPersisted(true)
    }

    val jobScheduler =
      context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    val resultCode = jobScheduler.schedule(builder.build())
    Logger.printMessage(0, 3, SyncJobResultLogMessage(resultCode, 0))
  }
}
