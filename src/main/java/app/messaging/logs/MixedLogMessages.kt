/*
 * Gathers many unrelated deferred callbacks into one function object. invoke switches on caseIndex
 * and either formats a log line from the two captured values or performs a side effect on them.
 * Each branch casts the captured values to the types it expects, so a caller must pair each index
 * with matching arguments, or the cast fails at run time. Side-effect branches return Unit because
 * invoke must return a non-null Any.
 */
package app.messaging.logs

import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.bridge.ConnectionMonitor
import app.delegates.LazyValue
import app.doc.upload.UploadDocumentSheet
import app.events.DispatchEvent
import app.events.EventDispatcher
import app.flow.ValueSink
import app.format.ColorMath
import inapp.campaign.BaseCampaignPayload
import app.inapp.model.Campaign
import inapp.evaluation.CannotShowReason
import app.registry.RegistryHost
import app.registry.RegistryListener
import app.session.SessionProvider
import app.util.RegexUtils
import app.ui.ViewInflater
import androidx.work.Logger
import com.lanletra.recruiter.ui.dashbaord.miniboost.MiniBoostBottomSheet
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment
import push.config.CampaignEvent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import richpush.model.AlarmTemplate
import v4.NetworkConstraintController
import v4.NetworkTags

/**
 * Builds a log message or runs a small deferred action, chosen by [caseIndex],
 * from the two captured values.
 */
class MixedLogMessages : Lambda<Any>, Function0<Any> {
    /**
     * Its role depends on the branch: a receiver, a holder or a fallback in some, only echoed text
     * in others. Casting it to a non-null type fails if it is null.
     */
    private val templateHelperContext: Any?
    private val logOutputContext: Any?
    private val caseIndex: Int

    constructor(
        caseIndex: Int,
        templateHelperContext: Any?,
        logOutputContext: Any?,
    ) : super(0) {
        this.caseIndex = caseIndex
        this.templateHelperContext = templateHelperContext
        this.logOutputContext = logOutputContext
    }

    /**
     * Takes the same values as the first constructor with caseIndex moved last, so both forms fill
     * the three fields identically.
     */
    constructor(
        outer: Any?,
        templateHelperContext: Any?,
        logOutputContext: Any?,
        caseIndex: Int,
    ) : super(0) {
        this.caseIndex = caseIndex
        this.templateHelperContext = templateHelperContext
        this.logOutputContext = logOutputContext
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Only indices 0 to 28 have their own branch; negatives and anything above 28 reach the
        // else message about an unsupported attribute data type.
        return when (caseIndex) {
            0 -> "RichPush_4.7.1_TemplateBuilder buildTemplate() : progressAlarmId: ${(logOutputContext as AlarmTemplate).progressAlarmId}"
            1 -> {
                val displayMetrics = logOutputContext as DisplayMetrics
                "RichPush_4.7.1_TemplateHelper scaleBitmap() : Device dimensions: width: ${displayMetrics.widthPixels} height: ${displayMetrics.heightPixels}"
            }
            2 -> "RichPush_4.7.1_TimerTemplateBuilder checkAndAddChronometer(): format: " + (logOutputContext as String)
            // The monitor's value is cast to String, so a null or non-String value makes this
            // branch throw instead of logging.
            3 -> "Core_AnalyticsHandler onActivityStart() : Will try to process traffic information " +
                ((logOutputContext as ConnectionMonitor).value as String)
            // Forwards the captured event to the dispatcher's onEvent callback and discards
            // whatever that callback returns.
            4 -> {
                (templateHelperContext as EventDispatcher).onEvent.invoke(logOutputContext as DispatchEvent)
                Unit
            }
            5 -> {
                // The debug line is written before the unregister call, so it still appears if
                // unregistering throws.
                Logger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister callback")
                (templateHelperContext as NetworkConstraintController).connectivityManager
                    .unregisterNetworkCallback(logOutputContext as ConnectivityManager.NetworkCallback)
                Unit
            }
            // Writes the provider's current state into the shared ObjectRef; code holding the same
            // ref reads that value after invoke returns.
            6 -> {
                (templateHelperContext as Ref.ObjectRef<Any?>).element =
                    (logOutputContext as SessionProvider).currentState()
                Unit
            }
            7 -> {
                val registry = (templateHelperContext as RegistryHost).registry
                val listener = logOutputContext as RegistryListener
                // Holding registry.lock makes the removal and the emptiness check one step for all
                // code that locks it too, so two concurrent removals cannot both miss or both
                // trigger the stop.
                synchronized(registry.lock) {
                    // Tracking stops once the last listener is gone.
                    if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                        registry.stopTracking()
                    }
                }
                Unit
            }
            // The captured value goes in through its string form, so a null prints as the word
            // null; cases 10, 11, 12, 19, 27 and 28 behave the same way.
            8 -> "InApp_7.0.0_StatsLogger writeStatsToStorage() : Recorded Stats: $logOutputContext"
            9 -> "InApp_7.0.0_Evaluator canShowInAppOnActivity() : InApp blocked on screen: " + (logOutputContext as String)
            10 -> "InApp_7.0.0_Evaluator evaluateTriggerCondition() : Attribute for evaluation: $logOutputContext"
            11 -> "InApp_7.0.0_Evaluator evaluateTriggerForEvent() : Event - $logOutputContext"
            12 -> "InApp_7.0.0_Evaluator evaluateTriggerForEvent() : Trigger - $logOutputContext"
            // This branch needs both values: the campaign supplies the id and the reason supplies
            // its name.
            13 -> "InApp_7.0.0_Evaluator getEligibleCampaignFromList() : Cannot show campaign: " +
                "${(templateHelperContext as Campaign).campaignMeta.campaignId} reason: ${(logOutputContext as CannotShowReason).name}"
            14 -> "InApp_7.1.0_InAppController processPendingNudgeCalls() :  will process for position: $logOutputContext"
            15 -> "InApp_7.1.0_InAppController showTriggerInAppIfPossible() : Event: ${(logOutputContext as CampaignEvent).eventName}"
            // The position in templateHelperContext is appended through its string form.
            // completeMessage then receives the payload and the builder, and its return value
            // becomes the result of invoke.
            16 -> {
                val builder = StringBuilder("InApp_7.1.0_InAppModuleManager addInAppToViewHierarchy(): another campaign visible at the position: ")
                    .append(templateHelperContext).append(", cannot show campaign ")
                ColorMath.completeMessage(logOutputContext as BaseCampaignPayload, builder)
            }
            17 -> {
                val builder = StringBuilder("InApp_7.1.0_ViewHandler buildAndShowInApp() : Could not create view for in-app campaign ")
                // appendWithSuffix receives the builder, the campaign id and a closing
                // parenthesis; whatever it returns is what invoke returns.
                ViewInflater.appendWithSuffix(builder, (logOutputContext as Campaign).campaignMeta.campaignId, ')')
            }
            // Resolves a ViewModel factory. Reading the lazy value yields the owner, and the
            // owner's own default factory is used when it offers one. Otherwise the bottom sheet's
            // default factory is used. Cases 25 and 26 do the same with other fallbacks.
            18 -> {
                val owner = (logOutputContext as LazyValue<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (templateHelperContext as MiniBoostBottomSheet).defaultViewModelProviderFactory
            }
            19 -> "Core_DataTrackingHandler trackInstallOrUpdate() : Status: $logOutputContext"
            20 -> {
                val builder = StringBuilder("Core_DataTrackingHandler trackWhitelistedEventIfRequired() : Cannot track event ")
                // The result is whatever appendWithSuffix returns after adding the event name and
                // the not-whitelisted suffix.
                RegexUtils.appendWithSuffix(builder, logOutputContext as String, ", not whitelisted.")
            }
            21 -> {
                val mediaPlayer = logOutputContext as MediaPlayer
                "InApp_7.1.0_NudgesViewEngineHelper createVideoView(): onPrepareListener(): currentPosition= " +
                    "${mediaPlayer.currentPosition} videoHeight= ${mediaPlayer.videoHeight} videoWidth= " +
                    "${mediaPlayer.videoWidth} aspectRatio= ${mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight}"
            }
            22 -> "InApp_7.1.0_WidgetCreator createCustomRatingBar() : Will create rating widget: $logOutputContext"
            23 -> "InApp_7.1.0_WidgetCreator createCustomRatingBar() : Campaign dimensions: $logOutputContext"
            // Passes the captured value to the sink without a cast.
            24 -> {
                (templateHelperContext as ValueSink).accept(logOutputContext)
                Unit
            }
            25 -> {
                val owner = (logOutputContext as LazyValue<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (templateHelperContext as DocVerificationScreenv3Fragment).defaultViewModelProviderFactory
            }
            26 -> {
                val owner = (logOutputContext as LazyValue<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (templateHelperContext as UploadDocumentSheet).defaultViewModelProviderFactory
            }
            27 -> "Core_DeviceAddHandler processPendingRequestIfRequired() : $logOutputContext"
            28 -> "Core_DeviceAttributeHandler trackDeviceAttribute() : Attribute: $logOutputContext"
            else -> "InApp_7.0.0_HtmlJavaScriptInterface setUserAttribute() : name: $templateHelperContext value: " +
                "$logOutputContext, unsupported data type."
        }
    }
}
