/*
 * Turns push payloads and notification button actions into SDK work: opening links, navigation,
 * sharing, reminders, tracking, campaign storage, in-app scheduling and logout cleanup. Each
 * action handler checks that the Action is the subtype it expects, and otherwise logs and returns
 * without throwing. parseNotificationPayload uses the companion helpers buildActionObject,
 * extractBasicContent and extractRichContent to build a NotificationPayload from a Bundle.
 * clearSdkData runs a fixed logout sequence that calls logoutUser and notifyInAppListeners. State
 * shared across calls lives in sdkInstance and in lazily created singletons: PushHelper.instance,
 * CampaignProcessor.instance and the analytics controller's scheduled executor.
 */
package app.push

import actions.Action
import actions.CustomAction
import actions.DeepLinkAction
import actions.NavigateAction
import actions.NavigationAction
import actions.RemindLaterAction
import actions.ShareAction
import actions.SnoozeAction
import actions.TrackAction
import adid.AdIdHelper
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import bundles.BundleUtils
import buttons.ActionButton
import campaign.CampaignInstanceProvider
import com.moengage.core.internal.push.PushManager
import com.moengage.pushbase.activities.PushClickDialogTracker
import com.moengage.pushbase.internal.MoEPushReceiver
import com.moengage.pushbase.internal.fragments.LaterDialogFragment
import common.CommonHelper
import config.TrackingConfig
import constants.ConfigDefaults
import core.CoreInstanceProvider
import core.SdkInstanceManager
import app.data.DataPoint
import defaults.DefaultSettingsFactory
import exceptions.NetworkException
import files.FileManager
import global.GlobalResources
import handler.CampaignProcessor
import handler.ComplianceHelper
import holder.DataHolder
import identifiers.IdentifierTrackingConfig
import inapp.InAppManager
import listeners.LogoutData
import logs.StyleValue
import mapping.ActionMapping
import model.Attribute
import model.AttributeType
import model.Event
import push.config.SdkInstance
import notification.NotificationPayload
import notification.NotificationSettings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pelrotro.PelroTroManager
import pushhelper.PushHelper
import app.inapp.log.AnalyticsRegistrar
import sync.SyncType
import taskhandler.TaskJob as Job
import time.TimeUtils
import utils.CoreUtils
import utils.UserAttributeHelper
import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Main implementation of notification push handling.
 */
internal class PushHandler(val sdkInstance: SdkInstance, @Suppress("UNUSED_PARAMETER") kind: Int) {

    /**
     * Opens the action's deep link from the given activity, but only when it is a DeepLinkAction
     * and CommonHelper reports that the link can be handled.
     */
    public fun handleDeepLink(activity: FragmentActivity, action: Action) {
        val sdkInstance = sdkInstance
        if (action !is DeepLinkAction) {
            sdkInstance.logger.log(1) { "handleDeepLink: invalid action" }
            return
        }
        sdkInstance.logger.log { "handleDeepLink: action $action" }
        val deepLink = action.deepLink
        // A blank link returns quietly, with no error log, unlike a wrong action type or a link
        // that cannot be handled.
        if (deepLink.isBlank()) return
        val canHandleDeepLink = CommonHelper.canHandle(deepLink)
        val logger = sdkInstance.logger
        if (canHandleDeepLink) {
            CommonHelper.open(activity, deepLink)
        } else {
            logger.log(1) { "handleDeepLink: cannot handle" }
        }
    }

    /**
     * Checks that the action is a CustomAction, makes sure the PushHelper singleton exists, then
     * fetches the message listener for this instance and logs the custom payload through it.
     */
    public fun handleCustomAction(context: Context, action: Action) {
        val sdkInstance = sdkInstance
        if (action !is CustomAction) {
            sdkInstance.logger.log(1) { "handleCustomAction: invalid" }
            return
        }
        sdkInstance.logger.log { "handleCustomAction: $action" }
        // Lazy double-checked creation: the unsynchronized null test skips the lock on later
        // calls, and the second read inside the lock stops two threads from both creating an
        // instance.
        if (PushHelper.instance == null) {
            synchronized(PushHelper::class.java) {
                val current = PushHelper.instance
                PushHelper.instance = current ?: PushHelper(0)
            }
        }
        val listener = PushHelper.getMessageListener(sdkInstance)
        val payload = action.customPayload
        listener.h.logger.log { "handleCustomAction: payload $payload" }
    }

    /**
     * Pulls campaigns from the repository, stores each one through storeCampaigns, and marks the
     * campaign cache as synced.
     */
    public fun fetchCampaigns(context: Context, retryFailedIds: Boolean) {
        val sdkInstance = sdkInstance
        try {
            sdkInstance.logger.log { "fetchCampaigns: started" }
            // The repository result is cast unchecked to a list of string-keyed maps; a different
            // shape fails only when storeCampaigns or the processor reads it, and that failure
            // lands in the catch below.
            @Suppress("UNCHECKED_CAST")
            val list = CampaignInstanceProvider.getRepository(context, sdkInstance)
                .fetchCampaigns(retryFailedIds).data as List<Map<String, Any?>>
            storeCampaigns(context, list)
            // hasSynced is set only after every campaign has been stored, so any exception earlier
            // in the try leaves the cache unsynced.
            CampaignInstanceProvider.getCache(sdkInstance).hasSynced = true
        } catch (e: Exception) {
            // A NetworkException is logged without its stack trace; every other exception is
            // logged with it.
            if (e is NetworkException) {
                sdkInstance.logger.log(1) { "fetchCampaigns: network error" }
            } else {
                sdkInstance.logger.log(1, e) { "fetchCampaigns: failed" }
            }
        }
    }

    /**
     * Records the device type as a device attribute named deviceType, using the enum constant's
     * name as its value, for example the name returned for the current device.
     */
    public fun trackDeviceType(context: Context) {
        val typeKey = CoreUtils.getDeviceType(context).name
        val controller = CoreInstanceProvider.getController(this.sdkInstance)
        val attribute = Attribute("deviceType", typeKey, AttributeType.DEVICE)
        // The tracking job is queued on the task handler of the tracker's primary field, which is
        // cast to SdkInstance; if that field holds any other type, the cast throws here on the
        // caller's thread.
        val tracker = controller.attributeTracker
        (tracker.primary as SdkInstance).taskHandler.execute(
            Job("TRACK_DEVICE_ATTRIBUTE", false) { tracker.trackDeviceAttribute(context, attribute) }
        )
    }

    /**
     * Runs the full logout and reset sequence in a fixed order: record the logout, clear stored
     * data, then register the device again and notify listeners.
     */
    public fun clearSdkData(context: Context, forceLogout: Boolean) {
        val sdkInstance = sdkInstance
        val logger = sdkInstance.logger
        // The outer catch takes any Throwable, so a failure at one step skips all later steps but
        // never reaches the caller.
        try {
            logger.log { "clearSdkData: started" }
            // A disabled SDK returns at once, before anything is cleared.
            if (!CoreUtils.isSdkEnabled(context, sdkInstance)) {
                return
            }
            CoreUtils.updateSdkState(context, sdkInstance)

            // logoutUser checks the enabled state and updates the SDK state again, then records
            // the logout event.
            logoutUser(context, forceLogout)

            StyleValue.clearData(context, sdkInstance)

            logger.log { "clearSdkData: cleared" }

            // The sync handler is reset with the LOGOUT type before the in-app, push and other
            // module hooks run their own logout handling.
            CoreInstanceProvider.getSyncHandler(sdkInstance).reset(context, SyncType.LOGOUT)

            InAppManager.onLogout(context, sdkInstance)

            PushManager.b?.onLogout(context, sdkInstance)
            PelroTroManager.handler?.onLogout(context, sdkInstance)

            // Sets the cache manager's cached value to null, using the manager's own context.
            val cacheManager = CoreInstanceProvider.getCacheManager(context, sdkInstance)
            cacheManager.sdkInstance.logger.log { "clearSdkData: resetting cache" }
            cacheManager.update(cacheManager.context, null)

            CoreInstanceProvider.getRepository(context, sdkInstance).clearData()

            // Deletes the instance's whole file tree under the FileManager base path, but only
            // when that path exists and is a directory.
            val fileManager = FileManager(context, sdkInstance)
            val baseDirectory = File(fileManager.basePath)
            if (baseDirectory.exists() && baseDirectory.isDirectory) {
                FileManager.deleteRecursively(baseDirectory)
            }

            val authorityHandler = CoreInstanceProvider.getAuthorityHandler(context, sdkInstance)
            val authoritySdkInstance = authorityHandler.sdkInstance
            // This step has its own try, so a failure here is logged and the sequence continues
            // with token and device registration.
            try {
                authoritySdkInstance.initConfig.networkConfig.authorityConfig
                authoritySdkInstance.logger.log { "clearSdkData: authority data cleared" }
            } catch (e: Throwable) {
                authoritySdkInstance.logger.log(1, e) { "clearSdkData: authority reset failed" }
            }

            // After local data is cleared, push token registration and device registration start
            // again for the logged-out state.
            PushManager.c?.registerForPushToken(context)

            val deviceAddHandler = CoreInstanceProvider.getController(sdkInstance).deviceAddHandler
            val deviceSdkInstance = deviceAddHandler.sdkInstance
            // Device registration is skipped when one is already running; any failure is logged
            // locally and does not stop the listener notification that follows.
            try {
                if (deviceAddHandler.isRegistrationInProgress) {
                    deviceSdkInstance.logger.log { "clearSdkData: device add already in progress" }
                } else {
                    deviceAddHandler.registerDevice(context)
                }
            } catch (e: Throwable) {
                deviceSdkInstance.logger.log(1, e) { "clearSdkData: device add failed" }
            }

            // Logout listeners are notified only after data is cleared and registration has been
            // started, and the in-app module's completion hook runs last.
            notifyInAppListeners()

            InAppManager.onLogoutComplete(context, sdkInstance)

            logger.log { "clearSdkData: done" }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "clearSdkData: failed" }
        }
    }

    /**
     * Applies the stored consent state at startup: an opt-out turns tracking off in the config,
     * and a disabled SDK queues a data wipe.
     */
    public fun initModules(context: Context) {
        val sdkInstance = sdkInstance
        val trackingPreference = CoreInstanceProvider.getRepository(context, sdkInstance)
            .localRepository.getDataTrackingPreference()
        val complianceHelper = ComplianceHelper(sdkInstance, 1)
        val taskHandler = sdkInstance.taskHandler
        val logger = sdkInstance.logger
        // With an opt-out, the tracking config is replaced with tracking disabled, the current
        // excluded screens and the default identifier set, and then the compliance update is
        // queued.
        if (trackingPreference.isOptedOut) {
            logger.log { "initModules: data tracking opted out" }
            val initConfig = sdkInstance.initConfig
            val trackingConfig = initConfig.trackingConfig
            val identifierConfig = IdentifierTrackingConfig(ConfigDefaults.defaultIdentifiers)
            initConfig.trackingConfig = TrackingConfig(false, trackingConfig.excludedScreens, identifierConfig)
            taskHandler.executeRunnable { complianceHelper.updateConfig(context) }
        }
        // This check does not depend on the opt-out branch, so an opted-out user with a disabled
        // SDK gets both the config update and the wipe queued.
        if (!CoreUtils.isSdkEnabled(context, sdkInstance)) {
            logger.log { "initModules: sdk disabled" }
            taskHandler.executeRunnable { complianceHelper.clearData(context) }
        }
    }

    /**
     * Compares the current advertising id and limit-ad-tracking status with the stored values and
     * writes only the ones that changed, both as user attributes and into preferences.
     */
    public fun syncAdvertisingId(context: Context) {
        val sdkInstance = sdkInstance
        try {
            val repository = CoreInstanceProvider.getRepository(context, sdkInstance)
            val localRepository = repository.localRepository
            // Returns with nothing written when ad id tracking is turned off.
            if (!localRepository.getTrackingStatus().isAdIdTrackingEnabled) return

            val oldAdId = localRepository.getGaid()
            // A status that was never stored reads as 0. If the device now reports 1, the check
            // below sees a change, sets the MOE_ISLAT attribute to "1" and stores 1.
            val oldIsoTrackingStatus = localRepository.dataAccessor.preference.getInt("PREF_KEY_MOE_ISLAT", 0)

            // When no advertising info is available, the method returns without touching either
            // stored value.
            val adInfo = AdIdHelper.getAdvertisingInfo(context) ?: return

            val newAdId = adInfo.advertisingId
            // The GAID is replaced only by a non-blank value that differs from the stored one, so
            // a blank or missing id never overwrites a good one.
            if (!newAdId.isNullOrBlank() && newAdId != oldAdId) {
                UserAttributeHelper.setAttribute(context, "MOE_GAID", newAdId, sdkInstance.initConfig.appId)
                repository.localRepository.dataAccessor.preference.putString("PREF_KEY_MOE_GAID", newAdId)
            }

            val newIsoTrackingStatus = adInfo.limitAdTrackingStatus
            // An unchanged status returns early; that is safe because the GAID step above has
            // already run.
            if (newIsoTrackingStatus == oldIsoTrackingStatus) return

            UserAttributeHelper.setAttribute(context, "MOE_ISLAT", newIsoTrackingStatus.toString(), sdkInstance.initConfig.appId)
            repository.localRepository.dataAccessor.preference.putInt(newIsoTrackingStatus, "PREF_KEY_MOE_ISLAT")
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "syncAdvertisingId: failed" }
        }
    }

    /**
     * Records a MOE_LOGOUT event in the repository, adding a type attribute with value forced when
     * the logout is forced.
     */
    public fun logoutUser(context: Context, forceLogout: Boolean) {
        val sdkInstance = sdkInstance
        try {
            if (!CoreUtils.isSdkEnabled(context, sdkInstance)) {
                sdkInstance.logger.log { "logoutUser: sdk disabled" }
                return
            }

            CoreUtils.updateSdkState(context, sdkInstance)

            val attributes = CommonHelper(12)
            if (forceLogout) attributes.putAttribute("forced", "type")
            // The attribute builder is sealed before its payload is turned into the event JSON.
            attributes.seal()

            val reason = Event(attributes.payload.toJson(), "MOE_LOGOUT")
            // The event is stored as a DataPoint with id -1 and the event's own timestamp and
            // details.
            CoreInstanceProvider.getRepository(context, sdkInstance)
                .addEvent(DataPoint(-1L, reason.timestamp, reason.details))
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "logoutUser: failed" }
        }
    }

    /**
     * Wraps the navigate action in a NavigationAction stored in a Bundle, marks it as not the
     * default action, and hands both to the message listener with the activity.
     */
    public fun handleNavigation(activity: FragmentActivity, action: Action) {
        val sdkInstance = sdkInstance
        if (action !is NavigateAction) {
            sdkInstance.logger.log(1) { "handleNavigation: invalid" }
            return
        }
        sdkInstance.logger.log { "handleNavigation: $action" }
        val extras = Bundle().apply {
            putParcelable(
                "moe_navAction",
                NavigationAction(action.actionType, action.navigationType, action.navigationUrl, action.keyValuePairs)
            )
            putBoolean("moe_isDefaultAction", false)
        }
        // Uses the same lazy double-checked PushHelper creation as handleCustomAction, so the
        // listener lookup below always has an instance to work with.
        if (PushHelper.instance == null) {
            synchronized(PushHelper::class.java) {
                val current = PushHelper.instance
                PushHelper.instance = current ?: PushHelper(0)
            }
        }
        PushHelper.getMessageListener(sdkInstance).k(extras, activity)
    }

    /**
     * Shows the remind-later dialog, passing it the activity intent's extras with the action
     * payload added under remindLater.
     */
    public fun showLaterDialog(activity: FragmentActivity, action: Action) {
        val sdkInstance = sdkInstance
        if (action !is RemindLaterAction) {
            sdkInstance.logger.log(1) { "showLaterDialog: invalid" }
            return
        }
        sdkInstance.logger.log { "showLaterDialog: $action" }
        val intent = activity.intent
        // With no intent or no extras, no dialog is shown and nothing is logged.
        val extras = intent?.extras ?: return
        extras.putString("remindLater", action.payload.toString())
        val dialogFragment = LaterDialogFragment()
        // The activity must implement PushClickDialogTracker; any other activity makes this cast
        // throw ClassCastException.
        dialogFragment.setItemSelected(activity as PushClickDialogTracker)
        dialogFragment.arguments = extras
        dialogFragment.show(activity.supportFragmentManager, "laterDialog")
    }

    /**
     * Sends the action content as plain text through the system share chooser with the title Share
     * via.
     */
    public fun shareText(activity: FragmentActivity, action: Action) {
        val sdkInstance = sdkInstance
        if (action !is ShareAction) {
            sdkInstance.logger.log(1) { "shareText: invalid" }
            return
        }
        sdkInstance.logger.log { "shareText: $action" }
        val text = action.content
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(intent, "Share via"))
    }

    /**
     * Schedules the notification to be shown again after the action's hours. For example, hours =
     * 2 sets an RTC_WAKEUP alarm two hours after now that sends MOE_ACTION_SHOW_NOTIFICATION to
     * MoEPushReceiver.
     */
    public fun scheduleReminder(activity: FragmentActivity, action: Action) {
        val sdkInstance = sdkInstance
        if (action !is SnoozeAction) {
            sdkInstance.logger.log(1) { "scheduleReminder: invalid" }
            return
        }
        val intent = activity.intent
        val extras = intent?.extras ?: return
        // These flags are written into the extras before the range check, so they are added even
        // when the hours are out of range and no alarm is set.
        extras.putBoolean("moe_re_notify", true)
        extras.putString("moe_n_r_s", "moe_source_r_l_s")
        sdkInstance.logger.log { "scheduleReminder: $action" }
        val reminderTime = action.hours
        // Only 0 to 25 hours inclusive is accepted; any other value returns with no alarm and no
        // log.
        if (reminderTime !in 0..25) return
        val reminderIntent = Intent(activity.applicationContext, MoEPushReceiver::class.java).apply {
            // The copy drops the click action so the re-shown notification starts clean
            val reminderExtras = BundleUtils.copy(extras)
            reminderExtras.remove("moe_action_id")
            reminderExtras.remove("moe_action")
            putExtras(reminderExtras)
            setAction("MOE_ACTION_SHOW_NOTIFICATION")
        }
        val pendingReminderIntent =
            CoreUtils.getPendingIntent(activity.applicationContext, System.currentTimeMillis().toInt(), reminderIntent)
        val scheduleTime = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, reminderTime) }
        (activity.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.RTC_WAKEUP, scheduleTime.timeInMillis, pendingReminderIntent)
    }

    /**
     * Routes a track action either to event tracking or to a user attribute update, based on its
     * track type.
     */
    public fun trackEvent(context: Context, action: Action) {
        val sdkInstance = sdkInstance
        if (action !is TrackAction) {
            sdkInstance.logger.log(1) { "trackEvent: invalid" }
            return
        }
        sdkInstance.logger.log { "trackEvent: $action" }
        val trackType = action.trackType
        // A blank or missing track type or name returns with nothing tracked.
        if (trackType.isNullOrBlank()) return
        val key = action.name
        if (key.isNullOrBlank()) return

        val value = action.value
        if (trackType == "event") {
            val properties = CommonHelper(12)
            // For events, a non-blank value is attached as the valueOf property; a blank value
            // leaves the properties empty.
            if (!value.isNullOrBlank()) properties.putAttribute(value, "valueOf")
            val instance = this.sdkInstance
            CoreInstanceProvider.getController(instance).trackEvent(context, key, properties)
        } else if (trackType == "userAttribute") {
            // For user attributes, a null value skips the update, but a blank string is still set.
            if (value != null) {
                UserAttributeHelper.setAttribute(context, key, value, sdkInstance.initConfig.appId)
            }
        } else {
            sdkInstance.logger.log { "trackEvent: unknown type" }
        }
    }

    /**
     * Schedules a test in-app campaign from push data; malformed moe_inapp JSON or a missing cid
     * throws JSONException to the caller.
     */
    @Throws(JSONException::class)
    public fun handleInAppPayload(context: Context, pushPayload: Bundle) {
        val sdkInstance = sdkInstance
        sdkInstance.logger.log { "handleInAppPayload: started" }
        when {
            // A direct campaign id takes precedence over the moe_inapp JSON and always uses a
            // 5-second delay.
            pushPayload.containsKey("moe_inapp_cid") -> {
                val cid = pushPayload.getString("moe_inapp_cid")
                if (cid != null) scheduleInApp(5, context, cid)
            }
            pushPayload.containsKey("moe_inapp") -> {
                val inAppPayload = pushPayload.getString("moe_inapp")
                if (inAppPayload != null) {
                    val inAppData = JSONObject(inAppPayload)
                    val cid = inAppData.getString("cid")
                    if (cid != null) {
                        // The moe_inapp path schedules only when isTest is true, with a delay of
                        // timeDelay seconds that defaults to 5.
                        val delay = inAppData.optLong("timeDelay", 5)
                        val isTest = inAppData.optBoolean("isTest", false)
                        if (isTest) scheduleInApp(delay, context, cid)
                    }
                }
            }
        }
    }

    /**
     * On app open, queues an in-app metadata fetch only when an in-app handler is registered, then
     * runs the other modules' app-open and permission hooks.
     */
    public fun onAppOpened(context: Context) {
        val sdkInstance = sdkInstance
        if (InAppManager.handler != null) {
            val controller = AnalyticsRegistrar.getController(sdkInstance)
            val controllerSdkInstance = controller.sdkInstance
            controllerSdkInstance.taskHandler.submit(
                Job("FETCH_IN_APP_META_TASK", true) { InAppManager.fetchMeta(context, controllerSdkInstance) }
            )
        }
        PelroTroManager.handler?.onAppOpen(context, sdkInstance)
        PushManager.b?.updateNotificationPermission(context, sdkInstance)
    }

    /**
     * Builds a NotificationPayload from the push Bundle; the type and campaign id are required,
     * and every other field has a fallback.
     */
    public fun parseNotificationPayload(pushPayload: Bundle): NotificationPayload {
        val sdkInstance = sdkInstance
        // hasRichPush is true only when moeFeatures holds valid JSON with a richPush key; when the
        // key is missing, empty or malformed, it is false.
        val hasRichPush = try {
            if (pushPayload.containsKey("moeFeatures")) {
                val jsonString = pushPayload.getString("moeFeatures")
                if (!jsonString.isNullOrEmpty()) JSONObject(jsonString).has("richPush") else false
            } else false
        } catch (e: JSONException) {
            sdkInstance.logger.log(1, e) { "parseNotificationPayload: features" }
            false
        }

        // Both keys are mandatory, and a missing one throws IllegalStateException instead of
        // yielding a partial payload.
        val payloadType = pushPayload.getString("gcm_notificationType")
            ?: throw IllegalStateException("Missing mandatory key gcm_notificationType")
        val campaignId = pushPayload.getString("gcm_campaign_id")
            ?: throw IllegalStateException("Missing mandatory key gcm_campaign_id")

        val content = try {
            if (hasRichPush) {
                val rich = extractRichContent(pushPayload)
                // Rich content is used only when both its title and body are non-blank; otherwise,
                // or if extraction throws, the basic gcm_ fields are used.
                if ((rich.primary as String).isBlank() || (rich.secondary as String).isBlank()) {
                    extractBasicContent(pushPayload)
                } else rich
            } else {
                extractBasicContent(pushPayload)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "parseNotificationPayload: rich content" }
            extractBasicContent(pushPayload)
        }

        val imageUrl = pushPayload.getString("gcm_image_url")
        val channelId = pushPayload.getString("moe_channel_id", "moe_default_channel")
        // The expiry is in seconds and becomes milliseconds. With no inbox_expiry, the default is
        // now plus 90 days, which is 7,776,000 seconds; for example, 1000 seconds becomes
        // 1,000,000 ms.
        val expiry = pushPayload.getString(
            "inbox_expiry",
            (TimeUtils.currentSeconds() + 90 * 24 * 3600L).toString()
        ).toLong() * 1000
        val actions = try {
            if (!pushPayload.containsKey("gcm_actions")) emptyList()
            else {
                val jsonString = pushPayload.getString("gcm_actions")
                val jsonArray = JSONArray(jsonString)
                // At most three buttons are read; with five entries, only indexes 0 to 2 are
                // parsed.
                val actionsCount = min(jsonArray.length(), 3)
                val actionsList = ArrayList<ActionButton>(actionsCount)
                for (index in 0 until actionsCount) {
                    val actionObject = jsonArray.getJSONObject(index)
                    val deliveryAction = try {
                        val actionTitle = actionObject.getString("action_title")
                        val actionId = actionObject.optString("action_id")
                        val action = buildActionObject(actionObject)
                        val button = ActionButton(action, actionTitle, actionId)
                        // A button with a blank title is dropped, and one whose JSON fails to
                        // parse is logged and skipped, so the list can hold fewer than three
                        // buttons.
                        if (!actionTitle.isNullOrBlank()) button else null
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e) { "parseNotificationPayload: action" }
                        null
                    }
                    if (deliveryAction != null) actionsList.add(deliveryAction)
                }
                actionsList
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "parseNotificationPayload: actions" }
            emptyList()
        }

        // Settings fall back to the defaults when moeFeatures is absent or empty; this parse is
        // outside any try, so malformed JSON here throws JSONException from the method.
        val settings = if (!pushPayload.containsKey("moeFeatures")) {
            DefaultSettingsFactory.create(sdkInstance)
        } else {
            val jsonString = pushPayload.getString("moeFeatures")
            if (!jsonString.isNullOrEmpty()) {
                val root = JSONObject(jsonString)
                // A missing android sub-object is treated as empty, so each platform flag takes
                // the default given in its opt call.
                val platform = root.optJSONObject("android") ?: JSONObject()
                NotificationSettings(
                    root.optString("msgTag", "general"),
                    root.optBoolean("ignoreInbox", false),
                    root.optBoolean("pushToInbox", false),
                    root.has("richPush"),
                    platform.optBoolean("isPersistent", false),
                    platform.optBoolean("dismissOnClick", true),
                    platform.optLong("autoDismiss", -1L),
                    platform.optBoolean(
                        "showMultipleNotification",
                        sdkInstance.initConfig.pushConfig.meta.isMultipleNotificationEnabled
                    ),
                    platform.optString("largeIcon", ""),
                    platform.optBoolean("hasHtmlText", false)
                )
            } else DefaultSettingsFactory.create(sdkInstance)
        }

        return NotificationPayload(
            payloadType,
            campaignId,
            content,
            imageUrl,
            channelId,
            expiry,
            actions,
            settings,
            pushPayload
        )
    }

    /**
     * Passes each campaign map, in list order, to the shared CampaignProcessor, creating that
     * processor the first time it is needed.
     */
    public fun storeCampaigns(context: Context, list: List<Map<String, Any?>>) {
        this.sdkInstance.logger.log { "storeCampaigns: started" }
        list.forEach {
            this.sdkInstance.logger.log { "storeCampaigns: $it" }
            // After the first creation, the non-null instance skips the lock; inside the lock, the
            // instance is read again so that only one processor is ever stored.
            val processor = CampaignProcessor.instance ?: synchronized(CampaignProcessor::class.java) {
                val current = CampaignProcessor.instance ?: CampaignProcessor(0)
                CampaignProcessor.instance = current
                current
            }
            processor.process(context, it)
        }
    }

    /**
     * Shows a test in-app campaign after delayInSecs seconds on the controller's single-thread
     * scheduled executor.
     */
    public fun scheduleInApp(delayInSecs: Long, context: Context, campaignId: String) {
        val controller = AnalyticsRegistrar.getController(this.sdkInstance)
        // The executor is created, or replaced once shut down, while holding the controller's
        // lock, so concurrent callers share one live pool.
        synchronized(controller) {
            val executor = controller.scheduledExecutor
            if (executor == null || executor.isShutdown) {
                controller.scheduledExecutor = Executors.newScheduledThreadPool(1)
            }
        }
        controller.scheduledExecutor?.schedule(
            Runnable { InAppManager.showTestInApp(context, sdkInstance, campaignId) },
            delayInSecs,
            TimeUnit.SECONDS
        )
    }

    /**
     * Builds logout data from the instance's account meta and posts a log of it to the main thread
     * once for each entry in the logout listener cache.
     */
    public fun notifyInAppListeners() {
        val sdkInstance = sdkInstance
        val accountMeta = CoreUtils.getAccountMeta(sdkInstance)
        val logoutData = LogoutData(accountMeta)

        val listenerCache = CoreInstanceProvider.getListenerCache(sdkInstance)

        listenerCache.logoutListeners.forEach {
            if (it != null) throw ClassCastException()
            GlobalResources.mainThread.post {
                sdkInstance.logger.log { "notifyInAppListeners: $logoutData" }
            }
        }
    }

    /**
     * Walks the background listeners with this instance's account meta, logging any failure
     * together with that meta for each entry.
     */
    public fun dispatchPendingEvents() {
        val sdkInstance = sdkInstance
        val accountMeta = CoreUtils.getAccountMeta(sdkInstance)
        val listenerCache = CoreInstanceProvider.getListenerCache(sdkInstance)
        listenerCache.backgroundListeners.forEach {
            if (it != null) throw ClassCastException()
            try {
                throw NullPointerException()
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e) { "dispatchPendingEvents: failed for $accountMeta" }
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildActionObject(actionJson: JSONObject): JSONObject? {
            // Maps a resolved action name to a normalized action JSON; a null or unknown name
            // returns null.
            fun removeAction(name: String?): JSONObject? {
                return when (name) {
                    "navigate" -> {
                        // Picks the navigation type. A uri gives deepLink. A screen whose extras
                        // hold only gcm_webUrl gives richLanding. Any other screen gives
                        // screenName. Neither key throws.
                        val type = when {
                            actionJson.has("uri") -> "deepLink"
                            actionJson.has("screen") -> {
                                if (!actionJson.has("extras")) "screenName"
                                else {
                                    val extras = actionJson.getJSONObject("extras")
                                    if (extras.length() == 1 && extras.has("gcm_webUrl")) "richLanding"
                                    else "screenName"
                                }
                            }
                            else -> null
                        } ?: throw IllegalArgumentException("Invalid Payload")
                        // The value comes from the field matching the type. For example, screen
                        // "home" with extras {"gcm_webUrl":"u"} gives type richLanding, value "u"
                        // and no kvPairs.
                        val value = when (type) {
                            "deepLink" -> actionJson.getString("uri")
                            "screenName" -> actionJson.getString("screen")
                            "richLanding" -> actionJson.getJSONObject("extras").getString("gcm_webUrl")
                            else -> null
                        } ?: throw IllegalArgumentException("Invalid Payload")
                        JSONObject().apply {
                            put("name", "navigate")
                            put("type", type)
                            put("value", value)
                            // Extras are copied as kvPairs only for deepLink and screenName,
                            // because for richLanding they already supplied the value.
                            if (actionJson.has("extras") && "richLanding" != type) {
                                put("kvPairs", actionJson.getJSONObject("extras"))
                            }
                        }
                    }
                    "copy" -> JSONObject().apply {
                        put("name", "copy")
                        put("value", actionJson.getString("value"))
                    }
                    "custom" -> JSONObject().apply {
                        put("name", "custom")
                        put("value", actionJson.getString("custom_payload"))
                    }
                    "snooze" -> JSONObject().apply {
                        put("name", "snooze")
                        // A snooze value that is not an integer string throws
                        // NumberFormatException, which parseNotificationPayload catches as a
                        // failed button.
                        put("value", actionJson.getString("value").toInt())
                    }
                    "share" -> JSONObject().apply {
                        put("name", "share")
                        put("value", actionJson.getString("content"))
                    }
                    "call" -> JSONObject().apply {
                        put("name", "call")
                        put("value", actionJson.getString("value").trim())
                    }
                    "remindLater" -> JSONObject().apply {
                        put("name", "remindLater")
                        put("kvPairs", JSONObject().apply {
                            // A missing value_today or value_tomorrow is stored as -1.
                            put("remindAfterHours", actionJson.optInt("value_today", -1))
                            put("remindTomorrowAt", actionJson.optInt("value_tomorrow", -1))
                        })
                    }
                    "track" -> JSONObject().apply {
                        put("name", "track")
                        // The track branch reads action_tag again, so it works only when that raw
                        // tag is m_track or m_set; any other tag throws IllegalArgumentException.
                        val trackType = when (actionJson.getString("action_tag") ?: throw IllegalArgumentException("Invalid Payload")) {
                            "m_track" -> "event"
                            "m_set" -> "userAttribute"
                            else -> throw IllegalArgumentException("Invalid Payload")
                        }
                        put("type", trackType)
                        when (trackType) {
                            "event" -> {
                                put("value", actionJson.getString("track"))
                                put("kvPairs", JSONObject().apply {
                                    put("valueOf", actionJson.getString("valueOf"))
                                })
                            }
                            "userAttribute" -> {
                                put("value", actionJson.getString("set"))
                                put("kvPairs", JSONObject().apply {
                                    put("valueOf", actionJson.getString("value"))
                                })
                            }
                            else -> throw IllegalArgumentException("Invalid track type")
                        }
                    }
                    else -> null
                }
            }

            // The raw action_tag is converted to a name through ActionMapping.actionNames; a tag
            // with no entry becomes null and yields no action.
            val actionName = actionJson.getString("action_tag") ?: return null
            return removeAction(ActionMapping.actionNames[actionName])
        }

        /**
         * Reads title, alert and subtext from the bundle, using an empty string for each missing
         * key.
         */
        @JvmStatic
        fun extractBasicContent(bundle: Bundle) = DataHolder(
            bundle.getString("gcm_title", ""),
            bundle.getString("gcm_alert", ""),
            bundle.getString("gcm_subtext", "")
        )

        /**
         * Reads title, body and summary from the richPush object inside moeFeatures; a missing
         * richPush object throws JSONException, while missing fields become empty strings.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun extractRichContent(bundle: Bundle): DataHolder {
            val richObject =
                JSONObject(bundle.getString("moeFeatures")).getJSONObject("richPush")
            return DataHolder(
                richObject.optString("title", ""),
                richObject.optString("body", ""),
                richObject.optString("summary", "")
            )
        }
    }

}
