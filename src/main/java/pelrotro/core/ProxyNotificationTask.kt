/*
 * Runs one of three jobs chosen by taskType: a campaign fetch through a PushHandler, setting the
 * app's notification delegate and then completing a TaskCompletionSource, or tracking a dialog
 * event for every SDK instance. The payload is cast inside run() to the type its taskType expects,
 * so a mismatched pair fails there with a ClassCastException.
 */
package pelrotro.core

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.os.Bundle
import android.util.Log
import app.push.PushHandler
import campaign.EventTracker
import com.google.android.gms.tasks.TaskCompletionSource
import compat.NotificationDelegates
import dialog.DialogLogMessage
import logging.Logger
import prefs.ProxyNotificationPrefs
import sdk.core.PlatformRemoteConfig

/**
 * Runs one of several background tasks; the task type selects which one.
 */
class ProxyNotificationTask : Runnable {

  val taskType: Int
  val payload: Any?
  val context: Context
  val forceSync: Boolean

  /**
   * Constructor for the campaign sync task.
   *
   * @param payload  The handler that fetches the campaigns.
   * @param context        The context.
   * @param forceSync Whether to force sync campaigns or not.
   */
  internal constructor(
    payload: PushHandler,
    context: Context,
    forceSync: Boolean
  ) {
    this.taskType = 0
    this.payload = payload
    this.context = context
    this.forceSync = forceSync
  }

  /**
   * The caller must pair the payload with taskType: a PushHandler for 0, a TaskCompletionSource
   * for 1, and a Bundle or null for any other value.
   */
  constructor(
    context: Context,
    forceSync: Boolean,
    payload: Any?,
    taskType: Int
  ) {
    this.taskType = taskType
    this.context = context
    this.forceSync = forceSync
    this.payload = payload
  }


  override fun run() {
    when (taskType) {
      0 -> {
        (payload as PushHandler).fetchCampaigns(context, forceSync)
      }
      1 -> {
        @Suppress("UNCHECKED_CAST")
        val source = payload as TaskCompletionSource<Void?>
        try {
          // Only the app's own uid may change the delegate; any other caller gets an error log and
          // no change.
          if (Binder.getCallingUid() != context.applicationInfo.uid) {
            Log.e(
              "FirebaseMessaging",
              "error configuring notification delegate for package " + context.packageName
            )
          } else {
            val editor = ProxyNotificationPrefs.getPreferences(context).edit()
            editor.putBoolean("proxy_notification_initialized", true)
            editor.apply()
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            // In this branch forceSync means enable; when it is false, the delegate is turned off
            // only if it currently names Google Play services.
            if (forceSync) {
              NotificationDelegates.enableDelegate(notificationManager)
            } else if ("com.google.android.gms" == notificationManager!!.notificationDelegate) {
              NotificationDelegates.disableDelegate(notificationManager)
            }
          }
        } finally {
          // The finally completes the source on every path, including a thrown exception, so
          // anything waiting on its task does not stay pending.
          source.trySetResult(null)
        }
      }
      else -> {
        val bundle = payload as Bundle?
        try {
          for (sdkInstance in PlatformRemoteConfig.sdkInstances.values) {
            EventTracker(sdkInstance, 1).trackEvent(context, forceSync, "dialog", bundle)
          }
        } catch (e: Throwable) {
          // The catch wraps the whole loop, so a failure for one instance skips all the instances
          // after it.
          Logger.print(1, e, DialogLogMessage.trackEventFailed)
        }
      }
    }
  }
}
