/*
 * Turns incoming Firebase Cloud Messaging pushes into app state or visible notifications, and
 * spreads refreshed push tokens to the backend and to the push and analytics SDKs.
 * onMessageReceived checks each message in a fixed order: payment updates, then MoEngage pushes,
 * then AppsFlyer uninstall tracking, and anything left becomes the app's own notification that
 * opens SplashActivity. onNewToken keeps the token in AppPrefs under "fcm_token" and registers it
 * through AppViewModel only while "PREF_IS_FCM_PUSHED" is false. Payment data goes into AppPrefs
 * and out as a local broadcast, so in-process receivers can react without reading prefs.
 */
package com.lanletra.recruiter

import app.ui.credits.logEvent
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanletra.recruiter.base.entitiesv2.PaymentNotificationData
import com.lanletra.recruiter.data.entities.CallToActionRepo
import com.lanletra.recruiter.data.viewModels.AppViewModel
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.ui.SplashActivity
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import push.PushTokenHelper
import utils.logWithTag

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var appViewModel: AppViewModel

    @Inject
    lateinit var jobPostVM: JobPostVM

    /**
     * Turns a numeric cta_id from the payload into the label shown on the notification's action
     * button.
     */
    @Inject
    lateinit var callToActionRepo: CallToActionRepo

    override fun onCreate() {
        super.onCreate()
        Log.d("MyFirebaseMsgService", "onCreate")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Parses and caches the notification part of the message.
        remoteMessage.notification

        val messageData = remoteMessage.data

        // Any message with notification_id 850 ends here whatever its event_type. Only
        // PAYMENT_UPDATE_NOTIFICATION does anything, and other event types are dropped. An id
        // that is not an Int does not match here.
        if (
            messageData.containsKey("notification_id")
            && messageData.getValue("notification_id").toIntOrNull() in arrayOf(850)
        ) {
            val event = messageData["event_type"]
            // Missing amount, credits or payment_status become empty strings, so the stored JSON
            // and the broadcast always carry all three keys.
            if (event == "PAYMENT_UPDATE_NOTIFICATION") {
                val paymentId = messageData["notification_id"]?.toIntOrNull()
                val amount = messageData["amount"] ?: ""
                val credits = messageData["credits"] ?: ""
                val paymentStatus = messageData["payment_status"] ?: ""
                // The presence flag and the JSON are written by two separate apply() calls, each
                // persisted asynchronously, so a reader could briefly see the flag before the
                // data.
                val presentEditor: SharedPreferences.Editor = AppPrefs.preferences.edit()
                presentEditor.putBoolean("isPaymentNotificationPresent", true)
                presentEditor.apply()
                val paymentData = PaymentNotificationData(
                    paymentStatus = paymentStatus,
                    amount = amount,
                    credits = credits
                ).toJson()
                val dataEditor: SharedPreferences.Editor = AppPrefs.preferences.edit()
                dataEditor.putString("paymentNotificationData", paymentData)
                dataEditor.apply()
                // Only receivers in this process registered for this action get the intent, and
                // its extras repeat the values stored as JSON above.
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                    Intent("com.lanletra.recruiter.CREDIT_SYSTEM_NOTIFICATION_RECEIVED")
                        .putExtra("amount", amount)
                        .putExtra("credits", credits)
                        .putExtra("payment_status", paymentStatus)
                )
            }
            // Payment messages never reach the MoEngage or notification code, even when event_type
            // does not match.
            return
        }

        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(messageData)) {
            // Silent pushes are not shown.
            if (MoEPushHelper.getInstance().isSilentPush(messageData)) {
                return
            }
        }

        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(messageData)) {
            if (!MoEPushHelper.getInstance().isSilentPush(messageData)) {
                // MoEngage builds and shows its own notification, so the app's notification below
                // is skipped for these pushes.
                MoEFireBaseHelper.getInstance().passPushPayload(applicationContext, remoteMessage.data)
                return
            }
        }

        // Messages carrying this key are dropped without a notification.
        if (messageData.containsKey("af-uinstall-tracking")) {
            return
        }

        // Other messages are shown with the app's own notification.
        logWithTag(this, remoteMessage.toString(), "MyFirebaseMsgService")
        val data = remoteMessage.data
        // The notification payload fills in a missing title or body.
        val fcmNotification = remoteMessage.notification
        // Payload data wins over the notification block, and a blank data value counts as missing:
        // data body "  " with notification body "Hi" gives "Hi".
        var body: String = data["body"] ?: ""
        if (body.isBlank()) {
            body = fcmNotification?.body ?: ""
        }
        var title: String = data["title"] ?: ""
        if (title.isBlank()) {
            title = fcmNotification?.title ?: ""
        }
        var buttonText = "VIEW"
        val ctaIdStr: String? = data["cta_id"]
        // A missing or non-numeric cta_id becomes 0, which skips the lookup; a lookup that returns
        // null also leaves "VIEW".
        val ctaId: Int = ctaIdStr?.toIntOrNull() ?: 0

        if (ctaId > 0) {
            buttonText = callToActionRepo.getCallToAction(ctaId)?.label ?: "VIEW"
        }

        val pushNotificationId: String? = data["notification_id"]
        // A missing or non-numeric notification_id becomes 0, so all such notifications share id 0
        // and request code 0, and each replaces the previous one.
        val notificationId00 = pushNotificationId?.toIntOrNull() ?: 0

        // The CTA lookup above still runs for messages that are dropped here.
        if (title.isBlank() || body.isBlank()) return

        val extras = Bundle()

        // Only positive ids go into the extras, written back as strings, so "0042" is passed on as
        // "42", while "0" or "abc" is left out.
        val jobIdStrInt: Int = (data["job_id"]?.toIntOrNull()) ?: 0
        val userIdInt: Int = (data["user_id"]?.toIntOrNull()) ?: 0
        val cmpFilterId: String? = data["cmp_filter_id"]

        val resultIntent = Intent(this, SplashActivity::class.java)
        // CLEAR_TOP removes activities above an existing SplashActivity instead of stacking
        // another copy on top.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (notificationId00 > 0)
            extras.putString("notification_id", "$notificationId00")
        if (jobIdStrInt > 0)
            extras.putString("job_id", "$jobIdStrInt")
        if (userIdInt > 0)
            extras.putString("user_id", "$userIdInt")
        if (!cmpFilterId.isNullOrEmpty())
            extras.putString("cmp_filter_id", cmpFilterId)
        resultIntent.putExtras(extras)
        // From Android 12 a PendingIntent must state its mutability. FLAG_UPDATE_CURRENT swaps the
        // extras of an existing PendingIntent with the same request code.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The notification id is the request code, so each notification keeps its own extras.
        val resultPendingIntent = PendingIntent.getActivity(this, notificationId00, resultIntent, flags)
        val channelId = getString(R.string.default_notification_channel_id)
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
        val bigPictureStyle: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
        mBuilder.setContentTitle(title)
            .setContentIntent(resultPendingIntent)
            .setContentText(body)
            .setAutoCancel(true)
            .setStyle(bigPictureStyle)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setTicker(title)
            .setShowWhen(true)
            .setColor(
                ContextCompat.getColor(
                    this,
                    R.color.jh_black
                )
            )
            .setLights(
                ContextCompat.getColor(this, R.color.jh_black),
                1000,
                300
            )
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setSmallIcon(R.drawable.ic_notification)

        // The action button fires the same PendingIntent as tapping the notification body, so both
        // open SplashActivity with the same extras.
        val action = NotificationCompat.Action(
            -1, buttonText,
            resultPendingIntent
        )
        mBuilder.addAction(action)

        // Set appropriate channel if OS is Oreo or higher
        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists only updates its name and description; lights,
        // vibration and importance keep the values from the first creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: String = getString(R.string.default_notification_channel_id)
            val channelDescription: String =
                getString(R.string.default_notification_channel_name)

            val notificationChannel = NotificationChannel(
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.setBypassDnd(false)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)

            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // Posting with an id that is still shown replaces that notification rather than adding a
        // new one.
        mNotificationManager.notify(
            notificationId00,
            mBuilder.build()
        )

    }

    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "Refreshed fcm token")
        val isPushed: Boolean = AppPrefs.getPreferences()
            .getBoolean("PREF_IS_FCM_PUSHED", false)
        val savedToken: String? = AppPrefs.getPreferences().getString("fcm_token", null)
        // Work stops only if the token is unchanged and already registered; the same token with
        // the flag still false runs again and re-registers.
        if (savedToken == token && isPushed) return
        AppsFlyerLib.getInstance()
            .updateServerUninstallToken(applicationContext, token)
        val editor: SharedPreferences.Editor = AppPrefs.getPreferences().edit()
        editor.putString("fcm_token", token)
        editor.apply()
        // PREF_IS_FCM_PUSHED is never set in this method, so registration and the analytics event
        // repeat on every refresh until something else sets it.
        if (token.isNotBlank() && !AppPrefs.preferences
                .getBoolean("PREF_IS_FCM_PUSHED", false)
        ) {
            appViewModel.markDevice(token)
            logEvent(this, AnalyticsEvent.FCM_TOKEN_REGISTERED)
        }

        // Every token that passes the early return goes to MoEngage, blank or not.
        MoEFireBaseHelper.getInstance().passPushToken(
            applicationContext,
            token
        )

        // PushTokenHelper receives the token only on devices it reports as MIUI.
        if (PushTokenHelper.getInstance().isMiUi()) {
            PushTokenHelper.getInstance().passPushToken(applicationContext, token)
        }
    }

}
