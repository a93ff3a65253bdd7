/*
 * Handles incoming push and sync payloads and decides whether an in-app campaign may be shown, all
 * for the one SDK instance the handler holds. A push payload must pass an SDK-enabled check, a
 * payload-support check and a campaign-id check. Only then is its traffic source recorded and the
 * click handed on. A sync payload starts a config or data sync chosen by its "type" field.
 * evaluateCampaignStatus runs ordered checks and returns the first failing CannotShowReason;
 * isTriggerSatisfied and isConditionSatisfied match events against trigger conditions, and
 * trackActivityList reports each activity that is new against a stored set of names already sent.
 */
package app.push3

import analytics.session.SessionLogMessage
import analytics.session.SourceLogMessage
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.bridge.PushSourceProcessor
import app.core.logging2.CoreLogMessage
import app.core.util.TaggedHolder
import app.event.StateLogMessage
import app.inapp.log.CampaignEventLambda
import app.inapp.log.CampaignLogLambda
import app.inapp.log.InAppHelper
import app.inapp.log.InAppModuleManager
import app.jobs.ui2.AppUiHelpers
import app.logs.DataSyncHelper
import app.messaging.logs.MixedLogMessages
import app.notify.DummyMediaDrm
import app.postjob.ui.SwitchLambda
import app.push.display.CapturedLogMessage
import app.receiver.ModuleRegistry
import app.tracking.ActivityTrackingLogMessage
import app.util.ConversionUtils
import config.NetworkPolicy
import inapp.evaluation.CannotShowReason
import inapp.model.Campaign
import inapp.model.CampaignCondition
import inapp.model.CampaignTrigger
import inapp.campaign.GlobalState
import push.config.CampaignEvent
import push.config.SdkInstance
import push.payload.NotificationPayload
import sdk.core.InstanceRegistry
import sdk.core.PlatformRemoteConfig
import sdk.state.SdkStateChecks
import storage.StorageBundle
import kotlin.text.C_2
import org.json.JSONObject
import java.util.Collections

// Every variant only stores the SDK instance.
class PushEventHandler(@JvmField val sdkInstance: SdkInstance, variant: Int) {

    /**
     * Writes the flag to core preferences under "enable_logs" on every call, so a missing key or
     * any value other than a case-insensitive "true" stores false.
     */
    fun handleLogsConfig(context: Context, payload: NotificationPayload) {
        val logsEnabled = java.lang.Boolean.parseBoolean(
            payload.payload.getString("moe_enable_logs", "false")
        )
        // The repository's own context and instance, not the caller's, select which core
        // repository receives the flag.
        val repository = CloseIconListener.getInstance(context, sdkInstance).repository
        val repositoryContext = repository.context as Context
        val repositorySdkInstance = repository.sdkInstance as SdkInstance
        (InstanceRegistry.getCoreRepository(repositoryContext, repositorySdkInstance)
            .localRepository.storage as StorageBundle)
            .preferences.putBoolean("enable_logs", logsEnabled)
        // Only turning logs on changes the network policy; a false flag leaves the current policy
        // in place.
        if (logsEnabled) {
            val initConfig = sdkInstance.initConfig
            initConfig.networkPolicy = NetworkPolicy(5, true, 1)
        }
    }

    /**
     * A null or empty condition object returns true, so a condition with no rules matches every
     * event; otherwise the result comes from evaluating the condition JSON against the event. Any
     * throwable, including one from the evaluator, is logged and counts as not satisfied.
     */
    fun isConditionSatisfied(condition: CampaignCondition, event: JSONObject): Boolean {
        return try {
            sdkInstance.logger.log(message = MixedLogMessages(10, this, event))
            val conditionJson = condition.value
            if (conditionJson == null || conditionJson.length() == 0) return true
            ConversionUtils(16, conditionJson, event).evaluate()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, CampaignLogLambda(this, 0))
            false
        }
    }

    /**
     * Returns true as soon as one condition whose type equals the event name also passes
     * isConditionSatisfied against itemWasSeen. A trigger with no conditions, or none of the
     * event's type, yields false, and so does any throwable.
     */
    fun isTriggerSatisfied(
        trigger: CampaignTrigger,
        event: CampaignEvent,
        itemWasSeen: JSONObject
    ): Boolean {
        return try {
            sdkInstance.logger.log(message = MixedLogMessages(11, this, event))
            sdkInstance.logger.log(message = MixedLogMessages(12, this, trigger))
            for (condition in trigger.conditions) {
                // Because && short-circuits, conditions of another type are skipped without being
                // evaluated.
                if (condition.conditionType == event.name && isConditionSatisfied(
                        condition,
                        itemWasSeen
                    )
                ) return true
            }
            sdkInstance.logger.log(message = CampaignLogLambda(this, 1))
            false
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, CampaignLogLambda(this, 2))
            false
        }
    }

    /**
     * Checks run in a fixed order and the first failure decides the result, so reordering them
     * changes which reason is reported when several apply. The order is nudge limits, purpose,
     * orientation, blocked screen, global delay, expiry, screen name, contexts, max count and
     * campaign delay. SUCCESS is returned only when every check passes.
     */
    fun evaluateCampaignStatus(
        inAppCampaign: Campaign,
        set: Set<String>?,
        currentActivityName: String,
        globalState: GlobalState,
        screenOrientation: Int,
        nudgeOnly: Boolean
    ): CannotShowReason {
        val meta = inAppCampaign.meta
        val state = inAppCampaign.state
        val sdkLogger = sdkInstance.logger
        sdkLogger.log(message = StateLogMessage(this, meta, state, 15))
        // Nudge checks apply only to NON_INTRUSIVE campaigns: with three positions already visible
        // a fourth nudge is rejected, and the campaign's own position must also be free.
        if (meta.displayType == "NON_INTRUSIVE") {
            if (InAppModuleManager.visibleNudgePositions.size >= 3) {
                sdkLogger.log(message = CampaignEventLambda(this, meta, 5))
                return CannotShowReason.MAX_NUDGES_DISPLAY_ON_SCREEN_LIMIT_REACHED
            }
            sdkLogger.log(message = CampaignLogLambda(this, 11))
            val position = meta.position
            if (InAppModuleManager.isNudgePositionVisible(position)) {
                sdkLogger.log(message = CampaignEventLambda(this, meta, 6))
                return CannotShowReason.NUDGE_POSITION_UNAVAILABLE
            }
            sdkLogger.log(message = CampaignEventLambda(this, meta, 7))
        }
        // Purpose 2 is rejected only when the caller asks for nudges only; other purposes go on to
        // the next check.
        if (meta.purpose == 2 && nudgeOnly) {
            sdkLogger.log(message = CampaignEventLambda(this, meta, 8))
            return CannotShowReason.CAMPAIGN_PURPOSE_SERVED
        }
        val supportedOrientations = meta.supportedOrientations
        if (!InAppHelper.isOrientationSupported(screenOrientation, supportedOrientations)) {
            sdkLogger.log(3, message = CapturedLogMessage(this, meta, screenOrientation, 4))
            return CannotShowReason.ORIENTATION_NOT_SUPPORTED
        }
        // Blocked activities come from the init config; an activity named there rejects every
        // campaign, whatever its own rules.
        val blockedActivities =
            (sdkInstance.initConfig.inAppConfig as TaggedHolder).blockedActivities as LinkedHashSet<String>
        if (blockedActivities.contains(currentActivityName)) {
            sdkLogger.log(3, message = MixedLogMessages(9, this, currentActivityName))
            sdkLogger.log(3, message = CampaignEventLambda(this, meta, 9))
            return CannotShowReason.BLOCKED_ON_SCREEN
        }
        sdkLogger.log(message = CampaignLogLambda(this, 12))
        // Example: lastShowTime 1000, globalDelay 300 and currentTime 1200 give nextAllowedTime
        // 1300, so GLOBAL_DELAY is returned unless the campaign's frequency sets
        // ignoreGlobalDelay.
        val nextAllowedTime = globalState.lastShowTime + globalState.globalDelay
        val currentTime = globalState.currentTime
        val delay = meta.deliveryControl.frequency
        if (nextAllowedTime > currentTime && !delay.ignoreGlobalDelay) {
            sdkLogger.log(3, message = CampaignEventLambda(this, meta, 0))
            return CannotShowReason.GLOBAL_DELAY
        }
        sdkLogger.log(message = CampaignLogLambda(this, 4))
        // An expiry equal to currentTime still passes; only a strictly earlier expiry fails.
        if (meta.expiry < currentTime) {
            sdkLogger.log(3, message = CampaignLogLambda(this, 5))
            return CannotShowReason.EXPIRY
        }
        sdkLogger.log(message = CampaignLogLambda(this, 6))
        val screenRules = meta.screen.rules
        val screenName = screenRules.screenName
        // A null screen name means the campaign is not tied to one screen.
        if (screenName != null && screenName != currentActivityName) {
            sdkLogger.log(3, message = CampaignEventLambda(this, meta, 1))
            return CannotShowReason.INVALID_SCREEN
        }
        sdkLogger.log(message = CampaignLogLambda(this, 7))
        // Context rules pass when the current contexts share at least one entry with the
        // campaign's; a null or empty rule list skips the check.
        val contexts = screenRules.contexts as Collection<*>?
        if (contexts != null && !contexts.isEmpty()) {
            // Without current contexts a campaign with context rules cannot be shown.
            if (set == null) return CannotShowReason.INVALID_CONTEXT
            if (Collections.disjoint(set, contexts)) {
                sdkLogger.log(3, message = CampaignEventLambda(this, meta, 2))
                return CannotShowReason.INVALID_CONTEXT
            }
        }
        sdkLogger.log(message = CampaignLogLambda(this, 8))
        val maxCount = delay.maxCount
        // A maxCount of zero or less means no limit; for example, maxCount 2 with showCount 2
        // returns MAX_COUNT.
        if (maxCount > 0 && state.showCount >= maxCount) {
            sdkLogger.log(3, message = CampaignEventLambda(this, meta, 3))
            return CannotShowReason.MAX_COUNT
        }
        sdkLogger.log(message = CampaignLogLambda(this, 9))
        val campaignDelay = delay.minimumDelay
        // The campaign's minimum delay is enforced even when the global delay was ignored; for
        // example, lastShowTime 500 with minimumDelay 100 blocks until currentTime reaches 600.
        if (state.lastShowTime + campaignDelay > currentTime) {
            sdkLogger.log(3, message = CampaignEventLambda(this, meta, 4))
            return CannotShowReason.CAMPAIGN_DELAY
        }
        sdkLogger.log(message = CampaignLogLambda(this, 10))
        return CannotShowReason.SUCCESS
    }

    /**
     * Returns without action when the SDK is disabled, the payload is unsupported or the
     * campaign-id check fails. Otherwise it records the payload's traffic source through the
     * analytics handler and then passes the click on. Any throwable is caught and logged, so
     * callers never see a failure.
     */
    fun handlePushPayload(context: Context, payload: Bundle) {
        try {
            if (!CloseIconListener.getInstance(context, sdkInstance).repository.isSdkEnabled()) {
                sdkInstance.logger.log(message = PushEventLogMessage(this, 2))
                return
            }
            // The shared handler is created lazily under a class lock, and the field is read again
            // inside the lock, so concurrent callers end up sharing one instance.
            var pushHandler = DummyMediaDrm.instance
            if (pushHandler == null) {
                synchronized(DummyMediaDrm::class.java) {
                    pushHandler = DummyMediaDrm.instance
                    if (pushHandler == null) {
                        pushHandler = DummyMediaDrm(0)
                    }
                    DummyMediaDrm.instance = pushHandler
                }
            }
            if (pushHandler!!.isSupportedPayload(payload)) {
                val campaignId = payload.getString("gcm_campaign_id", "")
                if (campaignId != null && !C_2.A(campaignId)) {
                    val sourceProcessor = PushSourceProcessor()
                    sourceProcessor.payload = payload
                    sourceProcessor.sdkInstance = sdkInstance
                    val trafficSource = sourceProcessor.getTrafficSource()
                    val analyticsHandler = InstanceRegistry.getAnalyticsHandler(context, sdkInstance)
                    val handlerContext = analyticsHandler.context
                    val handlerSdkInstance = analyticsHandler.sdkInstance
                    // A failure while recording the traffic source is logged here and does not
                    // stop the click handling below.
                    try {
                        handlerSdkInstance.logger.log(
                            message = SourceLogMessage(analyticsHandler, trafficSource, 0)
                        )
                        // The source is updated only when the SDK state allows processing, and
                        // only after that processing has been prepared.
                        if (SdkStateChecks.canProcess(handlerContext, handlerSdkInstance)) {
                            SdkStateChecks.prepareProcessing(handlerContext, handlerSdkInstance)
                            analyticsHandler.updateTrafficSource(handlerContext, trafficSource)
                        }
                    } catch (e: Exception) {
                        handlerSdkInstance.logger.log(1, e, SessionLogMessage(analyticsHandler, 4))
                    }
                    for (sdkInstance2 in PlatformRemoteConfig.instances.values) {
                        val instanceMeta = sdkInstance2.instanceMeta
                    }
                    // Reached whether or not the traffic source was recorded.
                    AppUiHelpers.handleNotificationClicked(context, payload, sdkInstance)
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, PushEventLogMessage(this, 3))
        }
    }

    /**
     * Parses the "moe_sync" string as JSON and starts a config sync for type "config" or a data
     * sync for type "data". Other types, an empty object or one without "type" do nothing.
     * Malformed JSON throws inside the try and is only logged.
     */
    fun handleSyncPayload(context: Context, payload: Bundle) {
        val sdkLogger = sdkInstance.logger
        try {
            sdkLogger.log(message = PushEventLogMessage(this, 4))
            if (payload.containsKey("moe_sync")) {
                val syncJson = payload.getString("moe_sync")
                if (syncJson != null) {
                    val syncObject = JSONObject(syncJson)
                    if (syncObject.length() != 0 && syncObject.has("type")) {
                        val syncType = syncObject.getString("type")
                        sdkLogger.log(message = SwitchLambda(15, this, syncType))
                        if ("config" == syncType) {
                            InstanceRegistry.getController(sdkInstance).syncConfig(context, 3600000L)
                        } else if ("data" == syncType) {
                            DataSyncHelper.syncData(context, sdkInstance)
                        }
                    }
                    return
                }
            }
        } catch (t: Exception) {
            sdkLogger.log(1, t, PushEventLogMessage(this, 5))
        }
    }

    /**
     * Reads the app's declared activities from the package manager and tracks an activity-start
     * event for each one that is neither in the stored sent list nor opted out. It then replaces
     * the stored list with the full current set. A read failure yields an empty list, which is
     * then stored as the sent set.
     */
    fun trackActivityList(context: Context) {
        val instance = sdkInstance
        val ignorableActivities = (instance.initConfig.moduleConfig as ModuleRegistry).ignoredActivities
        instance.logger.log(message = ActivityTrackingLogMessage(this, 9))
        val activityNames: Iterable<String> = try {
            val packageManager = context.createPackageContext(context.packageName, 0).packageManager
            val packageName = context.packageName
            // API 33 and above use the PackageInfoFlags overload, because the int-flag overload is
            // deprecated there.
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
                )
            } else {
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            }
            val activities = packageInfo.activities
            if (activities != null) {
                val names = ArrayList<String>(activities.size)
                for (activity in activities) {
                    names.add(activity.name)
                }
                names
            } else {
                emptyList()
            }
        } catch (t: Throwable) {
            instance.logger.log(1, t, CoreLogMessage.READ_ACTIVITIES_FAILED)
            emptyList()
        }
        // The set drops duplicate names, so each activity is tracked at most once per call.
        val screenNames = activityNames.toSet()
        val preferences = (InstanceRegistry.getCoreRepository(context, instance)
            .localRepository.storage as StorageBundle).preferences
        // Without SharedPreferences the sent set is empty, so every activity is treated as new.
        val sharedPreferences = preferences.sharedPreferences as SharedPreferences?
        val sentActivities: Set<String> =
            sharedPreferences?.getStringSet("sent_activity_list", emptySet()) ?: emptySet()
        // Only activities that were not reported before are tracked.
        for (screenName in screenNames) {
            if (sentActivities.contains(screenName)) continue
            val optedOutScreenNames =
                (instance.initConfig.moduleConfig as ModuleRegistry).optedOutScreenNames as LinkedHashSet<String>
            // An activity is tracked when the opt-out set is empty or does not contain it.
            if (optedOutScreenNames.isEmpty() || !optedOutScreenNames.contains(screenName)) {
                val properties = ConversionUtils(12)
                properties.addAttribute(screenName, "ACTIVITY_NAME")
                properties.prepare()
                // When no instance is found for this id the activity is skipped, yet it is still
                // written to the sent list below and so is not tried again later.
                val trackingInstance = PlatformRemoteConfig.getInstance("YOUR_APP_ID") ?: continue
                InstanceRegistry.getController(trackingInstance)
                    .trackEvent(context, "EVENT_ACTION_ACTIVITY_START", properties)
            }
        }
        // The saved set is the full current list, not only the tracked names, so opted-out and
        // skipped activities also count as sent next time.
        val coreRepository = InstanceRegistry.getCoreRepository(context, instance)
        val storedPreferences = (coreRepository.localRepository.storage as StorageBundle).preferences
        (storedPreferences.sharedPreferences as SharedPreferences?)
            ?.edit()
            ?.putStringSet("sent_activity_list", screenNames)
            ?.apply()
    }
}
