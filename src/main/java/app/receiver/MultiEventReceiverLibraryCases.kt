/*
 * Broadcast receivers that switch on an abstract kind and cast an untyped target to whatever that
 * kind needs. A subclass must therefore supply a target of the matching type, or the cast throws.
 * The first class handles connectivity changes, app-event forwarding, in-app update install states
 * and plain intent hand-offs. It also has a register step that ties it to a sync object and a
 * finalize step that adds it as a listener for kind 10. The second class refreshes a job list,
 * shows dashboard messages and shows a poor-connectivity dialog; unlisted kinds fall to an
 * IntentConsumer in the first class and do nothing in the second.
 */
package app.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import chain.InterceptorChain
import chain.Util
import com.facebook.FacebookSdk
import com.google.android.play.core.install.zza
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.r
import app.compat.DispatchTask
import com.lanletra.recruiter.R
import consumer.IntentConsumer
import app.dashboard3.AppUpdateStateListener
import events.EventCallback
import handlers.ExecutorHolder
import handlers.PhoneStateCallback
import intents.IntentHandler
import intents.IntentParser
import java.util.concurrent.Executor
import logging.EventLogger
import app.media.BroadcastSender
import parser.EventParser
import app.util.RegexUtils
import reporting.ErrorReporter
import tracking.ListenerRegistry
import app.session.BaseActivity
import dialog.MessageDialog
import com.lanletra.recruiter.ui.DashboardActivity
import database.MoEDatabaseLogMessage
import app.ui.text.CommonUtilsKt
import app.dashboard.ActiveJobsFragment
import ui.credit.PaymentSuccessDialogFragment
import app.premium.PaymentSummaryFragment
import app.support.SupportActionRunner
import app.common.UiUtils as Utils

/**
 * Cases of MultiEventReceiver that only library internals reach (the real library does this work);
 * kept aside, out of the build.
 */
abstract class MultiEventReceiverLibraryCases : BroadcastReceiver() {
    /**
     * Fixed by the subclass; onReceive and finalize both dispatch on it.
     */
    abstract val kind: Int
    /**
     * Its runtime type depends on kind: an ExecutorHolder for 1, an InterceptorChain for 3, the
     * sync object r for 9 and register, and a Context for kind 10 in finalize. Kind 9 sets it to
     * null once it has unregistered.
     */
    abstract var target: Any?

    fun register() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.M &&
            Log.isLoggable("FirebaseMessaging", Log.DEBUG)
        ) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        // Registers through the context held by the target, so the target must already be an r
        // when this runs; kind 9 later undoes this registration.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as r).c.b.registerReceiver(this, intentFilter)
    }

    /**
     * Only kind 10 acts, adding this receiver as a listener on the broadcast sender for the target
     * context. Every other kind leaves it empty.
     */
    fun finalize() {
        when (kind) {
            10 -> {
                val instance = BroadcastSender.getInstance(target as Context)
                instance.addListener(this)
            }

            else -> {
                // Object.finalize() does nothing, so there is nothing to chain to.
            }
        }
    }

    // Maps the active network to a connection-type code.
    private fun connectionCode(context: Context): Int {
        // Returns 0 when the connectivity service is missing or reading the active network throws
        // SecurityException. Returns 1 when no network is connected.
        val connectivityManager =
            context.getSystemService("connectivity") as ConnectivityManager? ?: return 0
        val activeNetworkInfo = try {
            connectivityManager.getActiveNetworkInfo()
        } catch (e: SecurityException) {
            return 0
        }
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            return 1
        }
        // Network types 0, 4 and 5 are refined by subtype. For example, subtype 13 gives 5, and
        // subtype 20 gives 9 on SDK 29 or later but 0 below it. Type 1 gives 2, type 6 gives 5,
        // type 9 gives 7, and any other type gives 8.
        return when (activeNetworkInfo.type) {
            0, 4, 5 -> when (activeNetworkInfo.getSubtype()) {
                1, 2 -> 3
                3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                13 -> 5
                18 -> 2
                20 -> if (Util.sdkInt >= 29) {
                    9
                } else {
                    0
                }

                else -> 6
            }

            1 -> 2
            6 -> 5
            9 -> 7
            else -> 8
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            // Does no work on the broadcast thread; a DispatchTask carrying the context runs on
            // the target's executor.
            1 -> {
                ((target as ExecutorHolder).executor as Executor).execute(
                    DispatchTask(
                        5,
                        this,
                        context
                    )
                )
            }

            2 -> {
                // Ignores the sticky broadcast replayed at registration, so only fresh intents are
                // parsed, using the handler's own handle and flags.
                if (!isInitialStickyBroadcast()) {
                    val handler = target as IntentHandler
                    handler.handle(
                        IntentParser.parse(
                            context,
                            intent,
                            handler.intangibleHandle,
                            handler.flags
                        )
                    )
                }
            }

            3 -> {
                // Below SDK 31, or for any code other than 5, the code is dispatched at once. For
                // code 5 on SDK 31 or later, a telephony callback is registered and then
                // unregistered. If either call throws a RuntimeException, code 5 is dispatched
                // directly.
                val connectionCode = connectionCode(context)
                val sdkInt = Util.sdkInt
                val interceptorChain = target as InterceptorChain
                if (sdkInt < 31 || connectionCode != 5) {
                    InterceptorChain.dispatchState(interceptorChain, connectionCode)
                } else {
                    try {
                        val telephonyManager =
                            context.getSystemService("phone") as TelephonyManager
                        val telephonyCallback =
                            PhoneStateCallback(interceptorChain, 1)
                        telephonyManager.registerTelephonyCallback(
                            context.mainExecutor,
                            telephonyCallback
                        )
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (unused: RuntimeException) {
                        InterceptorChain.dispatchState(
                            interceptorChain,
                            5
                        )
                    }
                }
            }

            4 -> {
                // Like kind 2, it skips the initial sticky broadcast before parsing the event for
                // the target's callback.
                if (!isInitialStickyBroadcast()) {
                    EventCallback.dispatch(
                        target as EventCallback,
                        EventParser.parse(context, intent)
                    )
                }
            }

            9 -> {
                // Acts only while the target is set and a() returns true. After starting a sync
                // with delay 0, it unregisters and clears the target, so later broadcasts to this
                // instance do nothing.
                val task = target as r?
                if (task != null && task.a()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) ||
                        Build.VERSION.SDK_INT == Build.VERSION_CODES.M &&
                        Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                    ) {
                        Log.d(
                            "FirebaseMessaging",
                            "Connectivity changed. Starting background sync."
                        )
                    }
                    FirebaseMessaging.b(
                        target as r,
                        0L
                    )
                    (target as r).c.b.unregisterReceiver(this)
                    target = null
                }
            }

            10 -> {
                val eventLogger = EventLogger(context, null)
                // The suffix goes after the event name: "open" becomes "openbf_", and a null
                // intent or missing name gives "nullbf_".
                val concat = (if (intent == null) null else intent.getStringExtra("event_name")) + "bf_"
                val bundleExtra = if (intent == null) null else intent.getBundleExtra("event_args")
                val bundle = Bundle()
                val keySet = bundleExtra?.keySet()
                if (keySet != null) {
                    // Each key is cleaned before use. Characters other than letters, digits,
                    // space, underscore and hyphen become hyphens, then leading and trailing runs
                    // of spaces and hyphens are stripped, so "a.b -" becomes "a-b". Values are
                    // cast to String, so a non-string extra throws.
                    for (next in keySet) {
                        bundle.putString(
                            RegexUtils.regexReplace(
                                "[ -]*$",
                                RegexUtils.regexReplace(
                                    "^[ -]*",
                                    Regex("[^0-9a-zA-Z _-]").replace(next!!, "-"),
                                    ""
                                ),
                                ""
                            ),
                            bundleExtra!!.get(next) as String?
                        )
                    }
                }
                // The bundle is built either way but is logged only when the SDK's automatic
                // app-event logging is enabled.
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    eventLogger.logEvent(bundle, concat)
                }
            }

            11 -> {
                (target as ErrorReporter).handleBroadcast()
            }

            14 -> {
                val receivedIntent: Intent
                val registry = target as ListenerRegistry
                // Install-state broadcasts meant for another package are logged and dropped.
                if (context.packageName != intent.getStringExtra("package.name")) {
                    registry.logger.logDebug(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        *arrayOf<Any?>(intent.getStringExtra("package.name"))
                    )
                    return
                }
                registry.logger.logDebug("List of extras in received intent:")
                receivedIntent = intent
                // Extras are asserted non-null, so an intent without extras throws here, after the
                // package check.
                for (obj in receivedIntent.extras!!.keySet()) {
                    registry.logger.logDebug(
                        "Key: %s; value: %s",
                        *arrayOf<Any?>(obj, receivedIntent.extras!!.get(obj))
                    )
                }
                val logger = registry.logger
                logger.logDebug("List of extras in received intent needed by fromUpdateIntent:")
                logger
                    .logDebug(
                        "Key: %s; value: %s",
                        *arrayOf<Any?>(
                            "install.status",
                            intent.getIntExtra("install.status", 0)
                        )
                    )
                logger.logDebug(
                    "Key: %s; value: %s",
                    *arrayOf<Any?>("error.code", intent.getIntExtra("error.code", 0))
                )
                // Missing extras default to 0, so a sparse intent still yields a state with zero
                // status, byte counts and error code.
                val appUpdateFromInstallState = zza(
                    intent.getIntExtra("install.status", 0),
                    intent.getLongExtra("bytes.downloaded", 0L),
                    intent.getLongExtra("total.bytes.to.download", 0L),
                    intent.getIntExtra("error.code", 0),
                    intent.getStringExtra("package.name")
                )
                registry.logger.logDebug(
                    "ListenerRegistryBroadcastReceiver.onReceive: %s",
                    *arrayOf<Any?>(appUpdateFromInstallState)
                )
                // Listeners are copied under the registry's lock, so the loop walks a snapshot and
                // each element must be an AppUpdateStateListener or the cast throws.
                synchronized(registry) {
                    val hashSet = HashSet(registry.listeners)
                    for (obj2 in hashSet) {
                        obj2 as AppUpdateStateListener
                        obj2.onInstallStateUpdated(appUpdateFromInstallState)
                    }
                }
            }


            else -> {
                (target as IntentConsumer).consume(intent)
            }
        }
    }
}

/**
 * Cases of MultiEventReceiver that nothing in the build makes (no receiver of kinds 0 or 12
 * is made anywhere; kind 13 only by app.dashboard3.BaseActivity, a spare second copy of the base
 * activity); kept aside, out of the build.
 */
abstract class MultiEventReceiverUnbuiltCases : BroadcastReceiver() {
    /**
     * As in the first class, the target's type must match the kind.
     */
    abstract val kind: Int
    abstract var target: Any?

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                // Runs the fragment's task on the shared executor rather than on the broadcast
                // thread.
                val activeJobsFragment = target as ActiveJobsFragment
                ActiveJobsFragment.executor.execute(
                    ActiveJobsTask(
                        activeJobsFragment,
                        2
                    )
                )
            }

            12 -> {
                val dashboardActivity = target as DashboardActivity

                // Each extra is optional: an error shows as a toast, a success shows as a
                // snackbar, and both show if both are set.
                intent?.getStringExtra("com.lanletra.recruiter.base.ERROR_MESSAGE")?.let {
                    CommonUtilsKt.showActivityToast(dashboardActivity, it)
                }
                intent?.getStringExtra("com.lanletra.recruiter.base.SUCCESS_MESSAGE")?.let {
                    Utils.showSnackBar(dashboardActivity, it)
                }
            }

            13 -> {
                // Ignores the intent contents and shows a dialog with the title and message joined
                // by a colon.
                val activity = target as BaseActivity
                MessageDialog.showMessageDialog(
                    activity.supportFragmentManager,
                    activity.getString(R.string.poor_connectivity_title)
                            + ":"
                            + activity.getString(R.string.poor_connectivity_message)
                )
            }
        }
    }
}
