/*
 * Implements four callback interfaces on one object whose behaviour depends on what target is cast
 * to. onActivityResult treats target as a BaseActivity and handles the notification permission
 * result. onComplete treats target as a SplashActivity and stores and distributes the push token
 * that a Task produced. onFailure shows the error on a DashboardActivity, and onSuccess invokes
 * target as a one-argument function. Each method casts target, so the caller must pass a target of
 * the type the registered callback expects.
 */
package app.glue

import android.app.AlertDialog
import android.util.Log
import android.widget.Toast
import app.dashboard3.SplashResultHandler as ActivityCallback
import dialog.CancelClickListener as DialogClickListener
import logging.LogHelper as Logger
import com.moengage.pushbase.MoEPushHelper
import observers.ObserverAdapter
import app.user.prefs.AppPrefs
import app.session.BaseActivity
import app.session.PermissionDialogClickListener
import com.appsflyer.AppsFlyerLib
import push.PushTokenHelper
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.moengage.firebase.MoEFireBaseHelper



/**
 * Shared callback object: [target] is the object the callback acts on and [kind] selects the
 * behaviour for the callbacks that several adapters implement.
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    ActivityResultCallback<Any?>,
    OnCompleteListener<Any?>,
    OnSuccessListener<Any?>,
    OnFailureListener {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(o: Any?) {
        // Only the else branch exists, so every kind takes this path; o must be a Boolean and
        // target a BaseActivity, or the casts throw.
        when (kind) {
            else -> {
                val activity = target as BaseActivity
                if (o as Boolean) {
                    // The push SDK's shared helper is told the permission was granted.
                    val applicationContext = activity.applicationContext
                    MoEPushHelper.getInstance().pushPermissionResponse(applicationContext, true)
                } else if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    // Denied while a rationale may still be shown: a dialog explains why, and both
                    // buttons get code 1. A denial without rationale does nothing.
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.notification_permission_title)
                        .setMessage(R.string.notification_permission_message)
                        .setPositiveButton(R.string.ok, PermissionDialogClickListener(activity, 1))
                        .setNegativeButton(R.string.cancel, DialogClickListener(1))
                        .show()
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Every kind handles the splash token task (kind 4, the sign-in result, is kept aside).
        when (kind) {
            else -> {
                val activity = target as SplashActivity
                // A failed task only logs a warning, and no preference or SDK is touched.
                if (!task.isSuccessful) {
                    Log.w("Splash", "getInstanceId token fcm failed", task.exception)
                } else {
                    val result = task.result as String?
                    // A changed token has to be pushed again.
                    if (result != AppPrefs.requirePrefs().getString("fcm_token", null)) {
                        // Clearing the pushed flag before the new token is saved lets the check
                        // below send the token to the server.
                        val editor = AppPrefs.requirePrefs().edit()
                        editor.putBoolean("PREF_IS_FCM_PUSHED", false)
                        editor.apply()
                    }
                    val editor = AppPrefs.requirePrefs().edit()
                    editor.putString("fcm_token", result)
                    editor.apply()
                    // Example: on first launch the stored token is null and the new token "abc"
                    // differs, so the flag is reset and markDevice runs. With the same token and
                    // the flag already true, registration is skipped.
                    if (!AppPrefs.requirePrefs().getBoolean("PREF_IS_FCM_PUSHED", false) &&
                        result != null && !result.isBlank()
                    ) {
                        if (!AppPrefs.preferences.getBoolean("PREF_IS_FCM_PUSHED", false)) {
                            // markDevice returns an observable result watched for the activity's
                            // lifecycle. Its value reaches the activity's handler (code 1) through
                            // ObserverAdapter with kind 25.
                            val deviceResult = activity.appViewModel.markDevice(result)
                            val callback = ActivityCallback(activity, 1)
                            deviceResult.observe(activity, ObserverAdapter(callback, 25))
                        }
                    }
                    // The token goes to the uninstall tracker and the push helpers even when
                    // registration was skipped.
                    AppsFlyerLib.getInstance().updateServerUninstallToken(activity.applicationContext, result)
                    // MoEngage's shared helper (its getInstance()).
                    val helper = MoEFireBaseHelper.getInstance()
                    val applicationContext = activity.applicationContext
                    helper.passPushToken(applicationContext, result!!)
                    // This extra handoff happens only on devices the helper reports as MIUI.
                    if (PushTokenHelper.getInstance().isMiUi()) {
                        val tokenHandler = PushTokenHelper.getInstance()
                        val applicationContext1 = activity.applicationContext
                        tokenHandler.passPushToken(applicationContext1, result)
                    }
                }
            }
        }
    }

    /**
     * Logs the message and shows the localized message as a long toast; target must be a
     * DashboardActivity.
     */
    override fun onFailure(e: Exception) {
        Logger.logError(e.message)
        val localizedMessage = e.localizedMessage
        Toast.makeText(target as DashboardActivity, localizedMessage, Toast.LENGTH_LONG).show()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(o: Any?) {
        val callback = target
        // Every kind, listed or not, casts target to a one-argument function and passes the
        // success value through unchanged, so kind does not alter behaviour here.
        when (kind) {
            6 -> {
                (callback as Function1<Any?, Any?>).invoke(o)
            }
            7 -> {
                (callback as Function1<Any?, Any?>).invoke(o)
            }
            9 -> {
                (callback as Function1<Any?, Any?>).invoke(o)
            }
            10 -> {
                (callback as Function1<Any?, Any?>).invoke(o)
            }
            11 -> {
                (callback as Function1<Any?, Any?>).invoke(o)
            }
            22 -> {
                (callback as Function1<Any?, Any?>).invoke(o)
            }
            else -> {
                (callback as Function1<Any?, Any?>).invoke(o)
            }
        }
    }
}
