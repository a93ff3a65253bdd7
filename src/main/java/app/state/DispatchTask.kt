/*
 * Runs one of several unrelated jobs chosen by kind, reading its inputs from the untyped target,
 * argument and extra fields and casting each to whatever that kind expects. run is the only entry
 * point: it switches on kind and either does the work inline or hands it to a private helper or
 * another object. The inline kinds cover install or update hooks, media item caching, choosing and
 * showing in-app campaigns for an event or a screen position, queuing a test in-app job, tracking
 * an event with batch syncing, and building an HTML web view. The callback kinds finish a call.
 * Most branches catch Throwable inside their work and log it, but the input casts come first, so
 * fields that do not match the kind throw out of run.
 */
package app.state

import action.ActionHandler
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import callback.CloseCallback
import campaign.Campaign
import com.bumptech.glide.Glide
import app.core.logging2.DataTrackingLogMessage
import device.AppMeta
import app.inapp.view.InAppCampaignHandler
import app.push3.PushEventHandler
import eventdata.InAppData
import events.AttributeUtils
import events.EventCountLogMessage
import events.EventHandler
import events.EventLogMessage
import app.util2.AppActionHelper
import http.CallbackCall
import retrofit2.Response as Response2
import retrofit2.Callback as ResponseCallback
import inapp.CampaignLogMessage
import inapp.ControllerLogMessage
import app.inapp.log.InAppController
import app.inapp.log.InAppHelper
import app.inapp.log.InAppModuleManager
import inapp.NudgeLogMessage
import app.inapp.log.PositionLogMessage
import inapp.ScreenPositionTracker
import inapp.TestInAppRunnable
import inapp.TriggerLogMessage
import inapp.repository.InAppRepository
import instance.AppStatusHandler
import sdk.core.CoreLogMessage
import sdk.core.InstanceRegistry
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import taskhandler.TaskJob
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import lifecycle.LifecycleType
import logging.Logger2
import app.messaging.logs.MixedLogMessages
import media.MediaSessionState
import media.MediaSource
import media.MediaUpdateCallback
import push.config.CampaignEvent
import push.config.SdkInstance
import position.Position
import app.bridge.ProxyHandler
import request.JobPostDaoHolder
import results.UpdateResult
import app.banner2.RichPushUtils
import status.InstallStatus
import storage.StorageBundle
import sync.BatchSync
import app.push.PushHandler
import app.util4.AppUtils
import app.ui.text.CommonUtilsKt
import app.inapp.nudges.HtmlViewBuilder
import views.HtmlViewLogMessage
import app.inapp.nudges.NativeViewBuilder
import viewlogs.NativeViewLogMessage
import app.inapp.HtmlJavaScriptInterface
import app.inapp.InAppWebView
import web.InAppWebViewClient

/**
 * Runs scheduled dispatch tasks.
 */
class DispatchTask(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int
) : Runnable {

    /**
     * Any Throwable raised while assigning the params is logged through the builder's SDK logger
     * and not rethrown, so the caller carries on without the new layout.
     */
    private fun applyLayoutParams() {
        // The view comes from argument and the params from extra, which is the reverse of loadGif,
        // where the view sits in extra. Swapped fields or a wrong kind fail here with a
        // ClassCastException outside the try.
        val imageView: View = argument as ImageView
        val params = extra as ViewGroup.LayoutParams
        val builder = target as NativeViewBuilder
        try {
            imageView.layoutParams = params
        } catch (t: Throwable) {
            builder.sdkInstance.logger.log(1, t, NativeViewLogMessage(16))
        }
    }

    /**
     * Glide loads the file into the ImageView as an animated GIF using the builder's context.
     * Glide decodes and binds asynchronously, so only errors thrown while the request is being
     * started reach the catch below.
     */
    private fun loadGif() {
        val file = argument as File
        val imageView = extra as ImageView
        val builder = target as NativeViewBuilder
        try {
            val context = builder.context
            Glide.with(context).asGif().load(file).into(imageView)
        } catch (t: Throwable) {
            builder.sdkInstance.logger.log(1, t, NativeViewLogMessage(13))
        }
    }

    /**
     * Gives the callback one outcome. It gets onFailure with an IOException if the delegate call
     * has been canceled, and otherwise onResponse with the response held in extra.
     */
    private fun deliverResponse() {
        val call = (target as InAppCampaignHandler).call as CallbackCall
        // Cancellation is checked when this task runs, not when the response arrived. A cancel
        // that happens while the task waits in the queue still turns a ready response into a
        // failure.
        val canceled = call.delegate.isCanceled()
        val callback = argument as ResponseCallback<Any?>
        if (canceled) {
            callback.onFailure(call, IOException("Canceled"))
            return
        }
        callback.onResponse(call, extra as Response2<Any?>)
    }

    /**
     * Each branch gives target, argument and extra a different meaning. Check the casts at the top
     * of a branch before changing which kind a caller posts.
     */
    override fun run() {
        when (kind) {
            // Kind 0 passes the component and update result straight to the delegate's update
            // method, with no error handling of its own.
            0 -> ((target as ActionHandler).delegate as StateUpdater).update(
                argument as ContactDetailsComponent,
                extra as UpdateResult
            )
            // Kind 1 runs the install or update hook and then stores the current version code
            // under "appVersion".
            1 -> {
                val handler = target as AppStatusHandler
                val context = argument as Context
                val status = extra as InstallStatus
                val helper = handler.helper
                val sdkInstance = helper.sdkInstance as SdkInstance
                try {
                    sdkInstance.logger.log(message = MixedLogMessages(19, helper, status))
                    // When the SDK is disabled for this instance, nothing below runs and the
                    // stored version is left unchanged.
                    if (RichPushUtils.isSdkEnabled(context, sdkInstance)) {
                        RichPushUtils.syncConfig(context, sdkInstance)
                        val repository = InstanceRegistry.getRepository(context, sdkInstance)
                        val versionCode = AppMeta.get(context).versionCode
                        // Ordinal 0 runs the install hook and ordinal 1 runs the update hook. Any
                        // other status runs neither hook but still stores the version code.
                        when (status.ordinal) {
                            0 -> helper.onAppInstall(context, repository, versionCode)
                            1 -> helper.onAppUpdate(context, repository, versionCode)
                        }
                        (repository.localRepository.storageBundle as StorageBundle).preferences
                            .putInt(versionCode, "appVersion")
                    }
                } catch (e: Exception) {
                    // An exception from the sync, the hooks or the store is logged here. If it
                    // comes from a hook, the version write after it is skipped.
                    sdkInstance.logger.log(1, e, DataTrackingLogMessage(helper, 3))
                }
            }
            // Kind 2 records the id in the holder's state and caches the source's media item under
            // its index before refreshing the session.
            2 -> {
                val holder = (target as MediaUpdateCallback).holder
                val id = argument as String
                val state = holder.value as MediaSessionState
                // currentId is set before the null check, so it changes even when the source has
                // no media item.
                state.currentId = id
                val source = extra as MediaSource
                val mediaItem = source.getMediaItem()
                val session = state.session
                // When there is no media item, the cache and the dirty flag are left alone, but
                // refresh still runs. For example, an item with index 3 is stored under key 3,
                // replacing any entry already there, and dirty is set.
                if (mediaItem != null) {
                    val registry = session.registry
                    val index = source.getIndex()
                    val cache = registry.itemCache
                    cache.items.put(index, mediaItem)
                    session.dirty = true
                }
                session.refresh()
            }
            // Kind 3 evaluates the event against trigger-based campaigns and shows at most one of
            // them.
            3 -> {
                val context = target as Context
                val sdkInstance = argument as SdkInstance
                val event = extra as CampaignEvent
                val handler = ProxyHandler(context, sdkInstance)
                val logger = sdkInstance.logger
                try {
                    logger.log(message = TriggerLogMessage(handler, 0))
                    // Returning here ends run quietly, with no failure logged.
                    if (!InAppHelper.canShowInApp(context, sdkInstance)) {
                        return
                    }
                    InAppHelper.syncInAppState(context, sdkInstance)
                    val repository = handler.repository as InAppRepository
                    val eventName = event.name
                    val attributes = event.attributes
                    val campaigns = repository.getCampaignsForEvent(eventName)
                    val eventAttributes = AttributeUtils.copyAttributes(attributes)
                    val eligible = ArrayList<Any?>()
                    // Only campaigns with a trigger are considered. A campaign returned for the
                    // event name but lacking a trigger is skipped. The attributes used for
                    // evaluation are merged with the app metadata by buildAttributes.
                    for (item in campaigns) {
                        val campaign = item as Campaign
                        if (campaign.campaignMeta.trigger != null) {
                            // A new evaluator is created for every campaign that has a trigger.
                            val evaluator = PushEventHandler(sdkInstance, 2)
                            val trigger = campaign.campaignMeta.trigger
                            if (evaluator.evaluate(
                                    trigger,
                                    event,
                                    InAppHelper.buildAttributes(eventAttributes, AppMeta.get(context))
                                )
                            ) {
                                eligible.add(item)
                            }
                        }
                    }
                    // If no campaign is eligible or none is selected, the branch ends before any
                    // log or display.
                    val campaign = handler.selectCampaign(eligible) ?: return
                    logger.log(message = CampaignLogMessage(handler, campaign, 1))
                    // The payload is built from a record of the triggering event's name,
                    // attributes and the current time. A null payload stops here.
                    val payload = handler.buildPayload(
                        campaign,
                        JobPostDaoHolder(
                            event.name,
                            AttributeUtils.copyAttributes(attributes),
                            CommonUtilsKt.currentTime(),
                            2
                        )
                    ) ?: return
                    // Module display takes precedence and ends the branch, so the SELF_HANDLED
                    // check below applies only to campaigns that would go to the view handler.
                    if (InAppHelper.needsModuleDisplay(campaign)) {
                        InAppModuleManager.getDisplayManager(sdkInstance).display(context, campaign, payload)
                        return
                    }
                    // Payloads with template type SELF_HANDLED are neither displayed nor passed to
                    // the view handler.
                    if (payload.templateType == "SELF_HANDLED") {
                        return
                    }
                    (handler.controller as InAppController).viewHandler.show(context, campaign, payload)
                } catch (t: Throwable) {
                    // Any Throwable in the flow is logged here and not rethrown, including a
                    // failed Campaign cast.
                    logger.log(1, t, TriggerLogMessage(handler, 1))
                }
            }
            // Kind 4 picks one campaign whose position is free on the current screen and records
            // it under a lock. It then builds and shows that campaign outside the lock.
            4 -> {
                val context = target as Context
                val sdkInstance = argument as SdkInstance
                val position = extra as Position
                val handler = ProxyHandler(context, sdkInstance)
                try {
                    sdkInstance.logger.log(message = NudgeLogMessage(handler, 24))
                    if (InAppHelper.canShowInApp(context, sdkInstance)) {
                        InAppHelper.syncInAppState(context, sdkInstance)
                        val cache = InAppModuleManager.getCache(sdkInstance)
                        val campaigns: List<*>?
                        if (position != Position.ANY) {
                            // For a specific position, only that position's list is used. A
                            // missing entry gives null, which the check below treats the same as
                            // an empty list.
                            campaigns = cache.positionCampaigns[position] as List<*>?
                        } else {
                            // ANY merges every non-empty list in the map's iteration order. For
                            // example, lists of sizes 2, 0 and 1 give three campaigns, and the
                            // empty list contributes nothing.
                            val nonEmpty = LinkedHashMap<Any?, Any?>()
                            for ((key, value) in cache.positionCampaigns) {
                                if (!(value as Collection<*>).isEmpty()) {
                                    nonEmpty[key] = value
                                }
                            }
                            val all = ArrayList<Any?>()
                            for ((_, value) in nonEmpty) {
                                all.addAll(value as List<*>)
                            }
                            campaigns = all
                        }
                        if (campaigns != null && !campaigns.isEmpty()) {
                            // Shared with the log message created after the lock is released.
                            val suitableInApp = Ref.ObjectRef<Campaign>()
                            // Filtering, selection and recording all happen while holding
                            // ScreenPositionTracker.lock. Another task holding the same lock
                            // cannot see a chosen position as free, or a chosen campaign as
                            // unshown, partway through.
                            synchronized(ScreenPositionTracker.lock) {
                                (handler.sdkInstance as SdkInstance).logger.log(message = NudgeLogMessage(handler, 26))
                                val eligible = ArrayList<Any?>()
                                val iterator = campaigns.iterator()
                                while (iterator.hasNext()) {
                                    val item = iterator.next()
                                    val campaign = item as Campaign
                                    val campaignPosition = campaign.campaignMeta.position
                                    // A campaign passes only if three things hold: its position is
                                    // not active, the current screen has no shown record for that
                                    // position, and its id is not in shownCampaignIds. Failing any
                                    // one of these drops it.
                                    if (!ScreenPositionTracker.isPositionActive(campaignPosition)) {
                                        val pendingPosition = campaign.campaignMeta.position
                                        Logger2.print(message = PositionLogMessage(pendingPosition, 0))
                                        val screenName = ScreenPositionTracker.currentScreenName()
                                        val shownPositions = ScreenPositionTracker.positionsByScreen[screenName]
                                        // A screen with no entry in positionsByScreen counts as
                                        // having no shown positions.
                                        if (shownPositions == null || !shownPositions.contains(pendingPosition)) {
                                            val campaignId = campaign.campaignMeta.campaignId
                                            if (!cache.shownCampaignIds.contains(campaignId)) {
                                                eligible.add(item)
                                            }
                                        }
                                    }
                                }
                                // Returning inside synchronized releases the lock. Nothing has
                                // been recorded yet, so there is nothing to undo.
                                if (eligible.isEmpty()) {
                                    (handler.sdkInstance as SdkInstance).logger.log(message = NudgeLogMessage(handler, 27))
                                    return
                                }
                                val campaign = handler.selectCampaign(eligible) ?: return
                                suitableInApp.element = campaign
                                // A selected campaign without a position ends the branch here,
                                // after suitableInApp is set but before any bookkeeping.
                                val suitablePosition = campaign.campaignMeta.position ?: return
                                val campaignId = suitableInApp.element.campaignMeta.campaignId
                                val screenName = ScreenPositionTracker.currentScreenName()
                                val shownCampaigns = cache.shownCampaignsByScreen
                                // For example, the first campaign a shown on screen S creates the
                                // set {a}. A later campaign b on S adds to it, giving {a, b}.
                                if (shownCampaigns.containsKey(screenName)) {
                                    shownCampaigns[screenName]?.add(campaignId)
                                } else {
                                    shownCampaigns[screenName] = mutableSetOf(campaignId)
                                }
                                cache.shownCampaignIds.add(campaignId)
                                ScreenPositionTracker.markPositionShown(suitablePosition)
                                (handler.sdkInstance as SdkInstance).logger.log(message = NudgeLogMessage(handler, 28))
                            }
                            (handler.sdkInstance as SdkInstance).logger.log(message = CloseCallback(handler, suitableInApp))
                            // The payload is built after the lock is released, so other tasks
                            // waiting on the lock are not held up while it is built.
                            val payload = handler.buildPayload(suitableInApp.element, null)
                            if (payload == null) {
                                // Undo the bookkeeping for a campaign that could not be built.
                                val campaignId = suitableInApp.element.campaignMeta.campaignId
                                val screenName = ScreenPositionTracker.currentScreenName()
                                cache.shownCampaignsByScreen[screenName]?.remove(campaignId)
                                cache.shownCampaignIds.remove(campaignId)
                            } else {
                                // prepare is called on the display manager before either display
                                // path.
                                InAppModuleManager.getDisplayManager(handler.sdkInstance as SdkInstance)
                                    .prepare(handler.context as Context)
                                // Module display is used when needsModuleDisplay is true, and the
                                // controller's view handler is used otherwise. Unlike kind 3, this
                                // branch does not check for SELF_HANDLED.
                                if (InAppHelper.needsModuleDisplay(suitableInApp.element)) {
                                    InAppModuleManager.getDisplayManager(handler.sdkInstance as SdkInstance)
                                        .display(handler.context as Context, suitableInApp.element, payload)
                                } else {
                                    (handler.controller as InAppController).viewHandler
                                        .show(handler.context as Context, suitableInApp.element, payload)
                                }
                            }
                        } else {
                            (handler.sdkInstance as SdkInstance).logger.log(message = NudgeLogMessage(handler, 25))
                        }
                    }
                } catch (t: Throwable) {
                    (handler.sdkInstance as SdkInstance).logger.log(1, t, NudgeLogMessage(handler, 29))
                }
            }
            // Kind 5 takes the context from argument and the position from extra, and forwards
            // both to the controller.
            5 -> {
                val controller = target as InAppController
                val position = extra as Position
                val context = argument as Context
                controller.showInAppForPosition(context, position)
            }
            6 -> {
                val lifecycleType = target as LifecycleType
                // The listener is always null here, so this check throws.
                Intrinsics.checkNotNullParameter(null, "\$listener")
                argument as InAppData
                val controller = extra as InAppController
                try {
                    if (lifecycleType == LifecycleType.DISMISS) {
                        throw NullPointerException()
                    }
                    throw NullPointerException()
                } catch (t: Throwable) {
                    controller.sdkInstance.logger.log(1, t, ControllerLogMessage(controller, 3))
                }
            }
            // Kind 7 does not show the test campaign on this thread. It submits a task job to the
            // instance's task handler, with the campaign id taken from extra.
            7 -> {
                val context = target as Context
                val pushHandler = argument as PushHandler
                val campaignId = extra as String
                val sdkInstance = pushHandler.sdkInstance
                val taskHandler = sdkInstance.taskHandler
                taskHandler.submit(
                    TaskJob(
                        "INAPP_SHOW_TEST_INAPP_TASK",
                        true,
                        TestInAppRunnable(context, sdkInstance, campaignId, 0)
                    )
                )
            }
            // Kind 8 filters and stores an event, then syncs if it is a flush event or if the
            // count reaches the batch size.
            8 -> {
                val helper = target as AppActionHelper
                val context = argument as Context
                val event = extra as CampaignEvent
                val eventName = event.name
                val eventHandler = helper.eventHandler as EventHandler
                val sdkInstance = eventHandler.sdkInstance
                try {
                    sdkInstance.logger.log(message = EventLogMessage(eventHandler, event, 0))
                    val enabled = RichPushUtils.isSdkEnabled(context, sdkInstance)
                    val logger = sdkInstance.logger
                    // A disabled SDK and disabled data tracking both end the branch before the
                    // config sync, so nothing is written.
                    if (!enabled) {
                        logger.log(message = EventCountLogMessage(eventHandler, 0))
                        return
                    }
                    if (!RichPushUtils.isDataTrackingEnabled(sdkInstance)) {
                        logger.log(message = CoreLogMessage.SHARED)
                        logger.log(message = EventCountLogMessage(eventHandler, 0))
                        return
                    }
                    RichPushUtils.syncConfig(context, sdkInstance)
                    val repository = InstanceRegistry.getRepository(context, sdkInstance)
                    val remoteConfig = sdkInstance.remoteConfig
                    val optedOut = repository.localRepository.getDevicePreferences().dataTrackingOptedOut
                    val trackingConfig = remoteConfig.dataTrackingConfig
                    val whitelist = trackingConfig.gdprWhitelistEvents
                    val blackList = trackingConfig.blackListEvents
                    // Blacklisted events are dropped; when opted out only whitelisted events pass.
                    if (blackList.contains(eventName) || (optedOut && !whitelist.contains(eventName))) {
                        logger.log(3, message = EventLogMessage(eventHandler, event, 1))
                        return
                    }
                    // The event is written before the count is incremented, so a write failure
                    // jumps to the catch with the count unchanged.
                    eventHandler.writeEvent(context, event)
                    eventHandler.eventCount++
                    AppUtils.onEventTracked(context, event, sdkInstance)
                    // A flush event syncs immediately but does not reset eventCount.
                    if (sdkInstance.remoteConfig.dataTrackingConfig.flushEvents.contains(eventName)) {
                        BatchSync.syncNow(context, sdkInstance)
                    }
                    logger.log(message = EventCountLogMessage(eventHandler, 1))
                    // With eventBatchSize 30, the 30th counted event triggers a sync and resets
                    // the count to 0. Counts 1 to 29 are only logged.
                    if (eventHandler.eventCount == trackingConfig.eventBatchSize) {
                        logger.log(message = EventCountLogMessage(eventHandler, 2))
                        BatchSync.syncNow(context, sdkInstance)
                        eventHandler.eventCount = 0
                    }
                } catch (t: Throwable) {
                    sdkInstance.logger.log(1, t, EventCountLogMessage(eventHandler, 3))
                }
            }
            // Kind 9 builds an InAppWebView that fills the container and renders the payload's
            // HTML.
            9 -> {
                val builder = target as HtmlViewBuilder
                val assetsPath = argument as String
                val containerLayout: ViewGroup = extra as RelativeLayout
                val activity = builder.activity as Activity
                val payload = builder.payload
                val sdkInstance = builder.sdkInstance
                try {
                    sdkInstance.logger.log(message = HtmlViewLogMessage(builder, 6))
                    val webView = InAppWebView(activity)
                    webView.id = View.generateViewId()
                    val settings = webView.settings
                    settings.javaScriptEnabled = true
                    settings.useWideViewPort = true
                    settings.loadWithOverviewMode = true
                    settings.displayZoomControls = false
                    settings.domStorageEnabled = true
                    // File access is enabled so that pages loaded against the file base URL below
                    // can reach local files.
                    settings.allowFileAccess = true
                    // A value of -1 for both dimensions is MATCH_PARENT, so the web view fills the
                    // RelativeLayout.
                    val params = RelativeLayout.LayoutParams(-1, -1)
                    webView.webViewClient = InAppWebViewClient(payload)
                    // Exposes a HtmlJavaScriptInterface, built from the activity, payload, display
                    // size and SDK instance, to the page's scripts under a fixed name.
                    webView.addJavascriptInterface(
                        HtmlJavaScriptInterface(activity, payload, builder.displaySize, sdkInstance),
                        "moengageInternal"
                    )
                    webView.loadDataWithBaseURL("file://$assetsPath/", payload.htmlPayload, "text/html", "utf-8", null)
                    webView.layoutParams = params
                    // The transparent background lets the activity show through wherever the HTML
                    // leaves the area unpainted.
                    webView.setBackgroundColor(Color.TRANSPARENT)
                    containerLayout.addView(webView)
                } catch (t: Throwable) {
                    // A failure is logged through the static Logger2 rather than the instance
                    // logger, and htmlLoadFailed is set on the instance's cache.
                    Logger2.print(1, t, HtmlViewLogMessage(builder, 7))
                    InAppModuleManager.getCache(sdkInstance).htmlLoadFailed = true
                }
            }
            // Kind 10 applies layout params to a native view.
            10 -> applyLayoutParams()
            // Kind 11 loads a GIF file into an image view.
            11 -> loadGif()
            // Kind 12 delivers a response, or a cancellation failure, to the callback.
            12 -> deliverResponse()
            else -> {
                // Any other kind, including negative ones, reports the Throwable in extra as the
                // call's failure. There is no cancellation check on this path.
                val call = (target as InAppCampaignHandler).call as CallbackCall
                (argument as ResponseCallback<Any?>).onFailure(call, extra as Throwable)
            }
        }
    }
}
