package app.receiver

import app.ui.credits.CommonUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.TextView
import chain.InterceptorChain
import chain.Util
import com.facebook.FacebookSdk
import com.google.android.material.chip.Chip
import com.google.android.play.core.install.zza
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.r
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2
import com.lanletra.recruiter.utils.PinView
import app.compat.DispatchTask
import consumer.IntentConsumer
import app.dashboard3.AppUpdateStateListener
import app.session.BaseActivity
import app.credit.CreditPlanBottomSheet
import database.MoEDatabaseLogMessage
import dialog.MessageDialog
import events.EventCallback
import handlers.ExecutorHolder
import handlers.PhoneStateCallback
import intents.IntentHandler
import intents.IntentParser
import java.util.concurrent.Executor
import logging.EventLogger
import app.media.BroadcastSender
import app.ui.text.CommonUtilsKt
import parser.EventParser
import ui.credit.PaymentSuccessDialogFragment
import app.postjob.ui.OtpDialogFragment
import app.user.prefs.AnalyticsEvent
import app.premium.CreditSystemDialogFragment
import app.premium.PaymentSummaryFragment
import app.profile.DeactivateOtpDialogFragment
import app.profile.OtpVerifyFragment
import app.util.RegexUtils
import reporting.ErrorReporter
import app.support.SupportActionRunner
import tracking.ListenerRegistry
import app.ui.text.Utils

/**
 * One receiver serving many broadcasts. The constructor fixes `kind`, which picks the `onReceive`
 * branch, and `target` must be of the type that branch casts it to.
 */
class MultiEventReceiver : BroadcastReceiver {

    /**
     * Kind 9 starts with no target, so `register()` would fail until `target` is set.
     */
    constructor() : super() {
        kind = 9
        target = null
    }

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Keeps the application context rather than the caller, so an Activity passed in is not held.
     */
    constructor(context: Context) : super() {
        kind = 10
        target = context.applicationContext
    }

    fun register() {
        // The debug line is written only when the FirebaseMessaging tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.M &&
            Log.isLoggable("FirebaseMessaging", Log.DEBUG)
        ) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as r).c.b.registerReceiver(this, intentFilter)
    }

    fun finalize() {
        // Only kind 10 does anything here: it adds this receiver as a listener on the sender for
        // its stored context.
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
        // Returns 0 when no ConnectivityManager exists or reading the network throws
        // SecurityException. It returns 1 when nothing is connected.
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
        return when (activeNetworkInfo.type) {
            // Types 0, 4 and 5 are the mobile network types, so the code comes from the radio
            // subtype. Type 1 is Wi-Fi, 6 is WiMAX and 9 is Ethernet.
            0, 4, 5 -> when (activeNetworkInfo.getSubtype()) {
                1, 2 -> 3
                3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                13 -> 5
                18 -> 2
                // Subtype 20 (NR) maps to 9 only from API 29. Earlier releases report 0.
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
            0 -> {
                val activeJobsFragment = target as ActiveJobsFragment
                ActiveJobsFragment.executor.execute(
                    ActiveJobsTask(
                        activeJobsFragment,
                        2
                    )
                )
            }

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
                // Skips the sticky broadcast replayed at registration, so only real changes reach
                // the handler.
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
                val connectionCode = connectionCode(context)
                val sdkInt = Util.sdkInt
                val interceptorChain = target as InterceptorChain
                // Below API 31, or for any code but 5, the code is dispatched directly. Otherwise
                // a telephony callback is registered on the main executor to refine the state.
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
                if (!isInitialStickyBroadcast()) {
                    EventCallback.dispatch(
                        target as EventCallback,
                        EventParser.parse(context, intent)
                    )
                }
            }

            5 -> {
                if ("com.lanletra.recruiter.ACTION_OTP_RECEIVED".equals(intent.action)) {
                    // A missing OTP extra makes this cast throw. Kinds 6 to 8 behave the same way.
                    val stringExtra = intent.getStringExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE") as String
                    val loginFragment = target as LoginFragmentv2
                    loginFragment.viewModel.uiState.value = stringExtra
                    CommonUtils.trackFragmentEvent(
                        loginFragment,
                        AnalyticsEvent.LOGIN_AUTO_PICK_OTP
                    )
                }
            }

            6 -> {
                if ("com.lanletra.recruiter.ACTION_OTP_RECEIVED".equals(intent.action)) {
                    val stringExtra = intent.getStringExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE") as String
                    val otpDialogFragment = target as OtpDialogFragment
                    (otpDialogFragment.binding.pinView as PinView).setText(stringExtra)
                    (otpDialogFragment.binding.chip as Chip).performClick()
                }
            }

            7 -> {
                if ("com.lanletra.recruiter.ACTION_OTP_RECEIVED".equals(intent.action)) {
                    val stringExtra = intent.getStringExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE") as String
                    ((target as DeactivateOtpDialogFragment).binding.pinView as PinView).setText(stringExtra)
                }
            }

            8 -> {
                if ("com.lanletra.recruiter.ACTION_OTP_RECEIVED".equals(intent.action)) {
                    val stringExtra = intent.getStringExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE") as String
                    val otpVerifyFragment = target as OtpVerifyFragment
                    (otpVerifyFragment.binding.pinView as PinView).setText(stringExtra)
                    (otpVerifyFragment.binding.resendButton as TextView).performClick()
                }
            }

            9 -> {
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
                // The suffix is appended even when the name is missing, giving "nullbf_".
                val concat = (if (intent == null) null else intent.getStringExtra("event_name")) + "bf_"
                val bundleExtra = if (intent == null) null else intent.getBundleExtra("event_args")
                val bundle = Bundle()
                val keySet = bundleExtra?.keySet()
                if (keySet != null) {
                    // Keys are sanitised: disallowed characters become "-", then leading and
                    // trailing spaces and dashes are trimmed. For example, " my key! " becomes "my
                    // key".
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
                // Sanitising always runs, but the event is logged only when auto-logging is
                // enabled.
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    eventLogger.logEvent(bundle, concat)
                }
            }

            11 -> {
                (target as ErrorReporter).handleBroadcast()
            }

            12 -> {
                val dashboardActivity = target as DashboardActivity

                intent?.getStringExtra("com.lanletra.recruiter.base.ERROR_MESSAGE")?.let {
                    CommonUtilsKt.showActivityToast(dashboardActivity, it)
                }
                intent?.getStringExtra("com.lanletra.recruiter.base.SUCCESS_MESSAGE")?.let {
                    Utils.showSnackbar(dashboardActivity, it)
                }
            }

            13 -> {
                val activity = target as BaseActivity
                MessageDialog.showMessageDialog(
                    activity.supportFragmentManager,
                    activity.getString(2132018065)
                            + ":"
                            + activity.getString(2132017708)
                )
            }

            14 -> {
                val receivedIntent: Intent
                val registry = target as ListenerRegistry
                // Install-state broadcasts for other packages are logged and dropped.
                if (context.packageName != intent.getStringExtra("package.name")) {
                    registry.logger.logDebug(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        *arrayOf<Any?>(intent.getStringExtra("package.name"))
                    )
                    return
                }
                registry.logger.logDebug("List of extras in received intent:")
                receivedIntent = intent
                // Assumes the intent carries extras and throws if it has none.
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
                // Missing status, byte counts or error code default to 0.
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
                synchronized(registry) {
                    // Iterates over a copy, so a listener can unregister itself inside its
                    // callback without breaking the loop.
                    val hashSet = HashSet(registry.listeners)
                    for (obj2 in hashSet) {
                        obj2 as AppUpdateStateListener
                        obj2.onInstallStateUpdated(appUpdateFromInstallState)
                    }
                }
            }

            15 -> {
                if (intent != null && "SUCCESS" == intent.getStringExtra("payment_status")) {
                    val creditPlanBottomSheet = target as CreditPlanBottomSheet
                    // Dismissing after state is saved would throw IllegalStateException, so the
                    // dismiss is skipped then.
                    if (!creditPlanBottomSheet.isStateSaved) {
                        creditPlanBottomSheet.dismiss()
                    }
                }
            }

            16 -> {
                if (intent != null && "SUCCESS" == intent.getStringExtra("payment_status")) {
                    val creditSystemDialogFragment = (target as CreditSystemDialogFragment)
                    // Dismisses only while resumed and before state is saved.
                    if (creditSystemDialogFragment.isResumed() && !creditSystemDialogFragment.isStateSaved) {
                        creditSystemDialogFragment.dismiss()
                    }
                }
            }

            17 -> {
                val paymentSummaryFragment = target as PaymentSummaryFragment
                val applicationContext = paymentSummaryFragment.requireContext().applicationContext
                if (applicationContext != null && intent != null) {
                    // Missing amount or credits show as "0".
                    val stringExtra = intent.getStringExtra("amount") ?: "0"
                    val stringExtra2 = intent.getStringExtra("credits") ?: "0"
                    if ("SUCCESS" == intent.getStringExtra("payment_status") && paymentSummaryFragment.isResumed()
                        && !paymentSummaryFragment.isStateSaved
                    ) {
                        val supportFragmentManager =
                            paymentSummaryFragment.parentFragmentManager
                        val onViewAllJob = SupportActionRunner(applicationContext, 7)
                        val paymentSuccessDialogFragment = PaymentSuccessDialogFragment()
                        // Defaults first, then the values from the payment broadcast.
                        paymentSuccessDialogFragment.credit = "0"
                        paymentSuccessDialogFragment.amount = "0"
                        paymentSuccessDialogFragment.onViewAllJob = MoEDatabaseLogMessage(29)
                        paymentSuccessDialogFragment.credit = stringExtra2
                        paymentSuccessDialogFragment.amount = stringExtra
                        paymentSuccessDialogFragment.onViewAllJob = onViewAllJob
                        paymentSuccessDialogFragment.show(
                            supportFragmentManager,
                            "PaymentSuccessUiBottomSheet"
                        )
                        // Runs only after the success sheet is shown. Dismissing first would lose
                        // the fragment that owns this manager.
                        paymentSummaryFragment.dismiss()
                    }
                }
            }

            else -> {
                (target as IntentConsumer).consume(intent)
            }
        }
    }

    /**
     * Never changes after construction. `target` can be cleared, as kind 9 does.
     */
    val kind: Int
    var target: Any?

    companion object {

        var instance: MultiEventReceiver? = null
    }
}
