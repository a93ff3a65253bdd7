/*
 * Runs one of many unrelated follow-up tasks, picked by kind, on three untyped arguments that each
 * branch casts to what it needs. The secondary constructors fix the kind and place their
 * parameters into the three fields, so callers cannot mix up the order for kinds 1, 14 and 28.
 * Kinds 5, 14 and 25 hand off to private helpers that read the same fields. Nothing is checked
 * when the task is built: a wrong argument type only shows as a ClassCastException once run
 * executes. Any kind not matched by a branch goes to the last branch, which reads a scheduler, a
 * future handle and a work record.
 */
package app.tasks

import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.F0_2
import androidx.fragment.app.y0_2
import app.analytics.PersonalizationLogger
import app.analytics.PersonalizationTracker
import app.collect.ItemList
import app.collect.ResultSource
import collections.ListUtils
import app.compat.ResultConsumer
import app.concurrent.Completer
import app.concurrent.FutureHandle
import pelrotro.core.CampaignHandler
import app.coretasks.ActivityRunnable
import app.coretasks.DataSyncTask
import app.coreutils.SdkChecks
import app.draw.PendingDrawAction
import app.credits.ui.CreditUiUtils
import app.emoji.EmojiInitCallback
import app.emojifont.EmojiLoadCallback
import app.emojifont.FontMetadataLoader
import app.emojifont.MetadataLoader
import app.graphics.LogHolder
import app.jobs.SyncJobService
import app.legacyanalytics.VirtualResolver
import app.legacyplayer.LegacyTimelinePeriod
import app.legacyplayer.ProfileHolder
import app.lifecycle.ActivityLifecycleHandler
import androidx.work.Logger
import app.logging.Logger2
import app.logprint.LogPrinter
import app.logs.AssetRunnable
import app.logs.LogMessage
import app.logs.LogMessageOf
import app.logs.LogSync
import app.mediaqueue.ItemManager
import app.mediasession.ResultHolder
import app.mediasession.StateHolder
import app.mediasession.greetingState
import app.mediasource.InnerEmitter
import ui.callback.ResultCallback
import app.mipush.TokenHolder
import app.mipush.TokenRegistry
import app.model.ActivityMeta
import app.bridge.DispatchHolder
import app.ui.ActionDispatcher
import app.platform.ActionFunction
import app.platform.SurfaceCompat
import app.playback.TimelinePeriod
import app.player.PlayerBase
import app.player.PlayerEventHandler
import app.media3.RequestCallback
import app.playeranalytics.VirtualPlayer
import app.push3.PushLogMessageSupplier
import app.pushevents.PushPermissionChecker
import app.pushlocal.LocalRepository
import app.pushutils.PushUtils
import app.dispatch3.ReportQueue
import app.media3.RequestHandler
import app.requests.RequestHolder
import app.state.ExecutionListener
import app.state.StateInfo
import app.state.StateScheduler
import app.surface.ViewActionHost
import app.sync.SyncBuilder
import app.syncproto.SyncCallback
import app.syncproto.SyncMetric
import app.syncproto.SyncOption
import app.syncproto.SyncOptionB
import app.syncproto.SyncOptionC
import app.tokenlog.ErrorRunnable
import app.ui.options.ActionOptions
import app.update.UpdateHolder
import app.utils.TokenUtils
import app.utils.WorkIds
import app.values.StyleValue
import app.web.BridgeWebView
import app.wrappers.IntWrapper
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFd1fSDK
import com.appsflyer.internal.AFi1kSDK
import com.appsflyer.internal.AFi1pSDK
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.SessionManager
import com.moengage.pushbase.push.PushMessageListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.C_2
import push.config.JobMeta
import push.config.TokenType
import pelrotro.core.SdkInstanceRegistry
import sdk.core.CoreLogMessage
import sdk.core.InstanceRegistry

/**
 * Cases of MultiTaskRunnable that only library internals reach (the real library does this work);
 * kept aside, out of the build. They come from Firebase Performance and Messaging, Firebase
 * Remote Config's personalization logging, MoEngage core/push/MiPush internals, media3's player
 * queue and analytics, AndroidX fragment transitions, SurfaceView sync, EmojiCompat, AppsFlyer,
 * concurrent-futures completers and WorkManager's greedy scheduler. Kind 16 (the push worker)
 * stays in MultiTaskRunnable.
 */
class MultiTaskRunnableLibraryCases(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val kind: Int) : Runnable {

    /**
     * Parameters are stored in a different order from how they are declared: the holder goes
     * first, the context second and the sync type third. This is the layout kind 1 casts back.
     */
    constructor(jobHolder: StyleValue, syncType: String, context: Context) : this(jobHolder, context, syncType, 1)

    /**
     * The holder is stored first, the context second and the token third, which is the order
     * registerMiPushToken casts them in.
     */
    constructor(context: Context, tokenHolder: TokenHolder, token: String) : this(tokenHolder, context, token, 14)

    /**
     * Builds a kind 28 task. Unless the flag is already set when it runs, the function's return
     * value completes the completer.
     */
    constructor(cancelled: AtomicBoolean, completer: Completer, function: Function0<*>) : this(cancelled, completer, function, 28)

    override fun run() {
        // Each branch casts its arguments as it enters. The casts are the only record of what that
        // kind expects, so a builder must match them exactly.
        when (kind) {
            0 -> {
                // Passes the three arguments on unchanged, in stored order.
                SessionManager.e(
                    firstArg as SessionManager,
                    secondArg as Context,
                    thirdArg as BundleCompat,
                )
            }
            // A background sync job. It syncs, reschedules periodic types and reports the job as
            // complete to the service held in the holder's second slot.
            1 -> {
                val jobService = firstArg as StyleValue
                val completionTracker = jobService.first as JobParameters
                val str = thirdArg as String
                val context = secondArg as Context
                try {
                    val syncHelper = Logger2.shared
                    LogPrinter.print(
                        0,
                        3,
                        LogMessage.syncStarted,
                    )
                    // The request's extra decides when it is present, parsed with toBoolean
                    // (case-insensitive "true" gives true, any other text gives false). When it is
                    // absent, only the app-background sync type counts. Examples: the extra is
                    // missing and the type is "SYNC_TYPE_APP_BACKGROUND_SYNC", giving true; the
                    // extra is "TRUE", giving true.
                    val lvar = completionTracker.extras.getString("CAN_AUTHENTICATE_REQUEST")
                    val roomDatabase: Boolean =
                        lvar?.toBoolean()
                            ?: (str == "SYNC_TYPE_APP_BACKGROUND_SYNC")
                    // The sync result is a success flag. It is logged before it is checked.
                    val outputStream = LogSync.syncData(context, roomDatabase)
                    LogPrinter.print(
                        0,
                        3,
                        LogMessageOf(outputStream, 0),
                    )
                    // Failure handling runs first, but it does not end the job: rescheduling and
                    // completion below still follow.
                    if (!outputStream) {
                        LogSync.handleFailure(jobService, context, roomDatabase)
                    }
                    // Only the two periodic sync types schedule their next run. A one-off type
                    // completes without rescheduling.
                    if (str == "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC" || str == "SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC") {
                        LogSync.scheduler.schedule(context, str)
                    }
                    (jobService.second as SyncJobService).jobComplete(
                        JobMeta(completionTracker),
                    )
                } catch (e: Throwable) {
                    // Any throwable is logged and swallowed here. If it came before jobComplete,
                    // that call is skipped.
                    val syncHelper = Logger2.shared
                    LogPrinter.printError(
                        1,
                        e,
                        LogMessage.syncFailed,
                    )
                }
            }
            // Kinds 2, 3 and 4 share one shape and differ only in the option type set on the
            // message. The builder is prepared, the option is written onto its message, and the
            // whole builder is queued together with the callback.
            2 -> {
                val coverageCollector2 = firstArg as SyncBuilder
                val metricBuilder = SyncMetric.newBuilder()
                // Prepared before the option is attached, because the option is written onto the
                // builder's message and not onto a finished metric.
                metricBuilder.prepare()
                SyncMetric.withOption(
                    metricBuilder.message as SyncMetric,
                    secondArg as SyncOption,
                )

                coverageCollector2.enqueue(
                    metricBuilder,
                    thirdArg as SyncCallback,
                )
            }
            3 -> {
                val coverageCollector1 = firstArg as SyncBuilder
                val metricBuilder = SyncMetric.newBuilder()
                metricBuilder.prepare()
                SyncMetric.withOptionB(
                    metricBuilder.message as SyncMetric,
                    secondArg as SyncOptionB,
                )

                coverageCollector1.enqueue(
                    metricBuilder,
                    thirdArg as SyncCallback,
                )
            }
            4 -> {
                val coverageInfo3 = firstArg as SyncBuilder
                val metricBuilder = SyncMetric.newBuilder()
                metricBuilder.prepare()
                SyncMetric.withOptionC(
                    metricBuilder.message as SyncMetric,
                    secondArg as SyncOptionC,
                )

                coverageInfo3.enqueue(
                    metricBuilder,
                    thirdArg as SyncCallback,
                )
            }
            // Logs a personalization assignment once per key and choice; see the helper.
            5 -> logPersonalizationAssignment()
            6 -> {
                val viewControllerProxy = firstArg as ViewActionHost
                // Is null when the view is not attached to a window. In that case nothing is
                // grouped or drawn and the pending draw action never runs.
                val rootSurfaceControl = (secondArg as SurfaceView).getRootSurfaceControl()
                if (rootSurfaceControl != null) {
                    // The new group is kept on the host before the surface is added, so the host
                    // holds the group the surface joins.
                    val syncGroup =
                        ActionOptions.createSyncGroup().also {
                            viewControllerProxy.syncGroup = it
                        }
                    ResultConsumer.accept(
                        syncGroup.add(
                            rootSurfaceControl,
                            ReportQueue(1),
                        ),
                    )
                    (thirdArg as PendingDrawAction).run()
                    // Order matters here: the root surface joins the group, then the pending draw
                    // action runs, then a fresh transaction is applied on the root surface's next
                    // draw.
                    SurfaceCompat.applyOnDraw(rootSurfaceControl, LogHolder.newTransaction())
                }
            }
            // Tracks an activity for the SDK instance held by the lifecycle handler. A start
            // message is logged first, and any Exception is logged with the handler's failure
            // message and not rethrown.
            7 -> {
                val actionProxy = firstArg as ActivityLifecycleHandler
                val evt = secondArg as Activity
                val vm = thirdArg as ActivityMeta
                val activity = evt.applicationContext
                val instance = actionProxy.sdkInstance
                try {
                    Logger2.print(
                        instance.logger,
                        0,
                        ActivityRunnable(
                            actionProxy,
                            5,
                        ),
                        3,
                    )
                    val controllers = InstanceRegistry.controllers
                    // The controller is looked up by the application context and the handler's SDK
                    // instance, so each activity of the app reaches the same controller for that
                    // instance.
                    InstanceRegistry.controllerFor(activity.applicationContext, instance).trackActivity(vm)
                } catch (e: Exception) {
                    instance.logger.log(
                        1,
                        e,
                        ActivityRunnable(actionProxy, 6),
                    )
                }
            }
            // Rebuilds the media queue from the built item list: the first item becomes the
            // playing item and the third argument the reading item.
            8 -> {
                val emitterProxy: ResultHolder = firstArg as ResultHolder
                val canonicalName = (secondArg as ResultSource).build()

                val virtualPlayer = emitterProxy.collector

                val stateNode = virtualPlayer.player
                val itemManager = virtualPlayer.itemManager
                itemManager.queue = ItemList.copyOf(canonicalName)

                // With an empty list, the playing and reading items keep their old values.
                // Example: a list of [a, b] sets playing to a and reading to the third argument.
                if (!canonicalName.isEmpty()) {
                    itemManager.playingItem = canonicalName.get(0) as InnerEmitter

                    val innerEmitter: InnerEmitter =
                        thirdArg as InnerEmitter

                    itemManager.readingItem = innerEmitter
                }

                // A current item already set is kept; a lookup only runs when there is none.
                if ((itemManager.currentItem as InnerEmitter?) == null) {
                    itemManager.currentItem =
                        ItemManager.findCurrentItem(
                            stateNode,
                            itemManager.queue as ItemList,
                            itemManager.playingItem as InnerEmitter?,
                            itemManager.period as TimelinePeriod,
                        )
                }

                // The timelines update last, after the queue and items are settled.
                itemManager.updateTimelines(stateNode.currentTimeline())
            }
            // The pair's first element is read as Int? and its second as InnerEmitter?, so either
            // may be null when the event is dispatched.
            9 -> {
                val snapshotAccessMap = (firstArg as greetingState).owner.analytics as VirtualPlayer

                val source = secondArg as Pair<*, *>

                snapshotAccessMap.dispatchEvent(
                    source.first as Int?,
                    source.second as InnerEmitter?,
                    thirdArg as ResultCallback
                )
            }
            // Mirrors kind 8 with PlayerBase items and the legacy lookup and timeline calls. A
            // change to one branch likely belongs in both.
            10 -> {
                val contextThemeWrapper: ProfileHolder = firstArg as ProfileHolder

                val update = (secondArg as ResultSource).build()

                val emitter = contextThemeWrapper.collector

                val resolver = emitter.player

                val profileResolver = emitter.itemManager

                profileResolver.queue = ItemList.copyOf(update)

                if (!update.isEmpty()) {
                    profileResolver.playingItem = update.get(0) as PlayerBase

                    val innerProfile: PlayerBase =
                        thirdArg as PlayerBase

                    profileResolver.readingItem = innerProfile
                }

                if ((profileResolver.currentItem as PlayerBase?) == null) {
                    profileResolver.currentItem =
                        ItemManager.findCurrentItemLegacy(
                            resolver,
                            profileResolver.queue as ItemList,
                            profileResolver.playingItem as PlayerBase?,
                            profileResolver.period as LegacyTimelinePeriod,
                        )
                }

                profileResolver.updateTimelinesLegacy(resolver.currentTimeline())
            }
            // The view's transition is ended in the parent before the effect is handed on.
            17 -> {
                val effect = thirdArg as androidx.fragment.app.e_2
                (firstArg as ViewGroup).endViewTransition(
                    (secondArg as View),
                )
                effect.c.a.c(
                    effect,
                )
            }
            // The error event takes the pair's first element as Int? and its second as
            // PlayerBase?, with the third argument as the exception.
            11 -> {
                (((firstArg as StyleValue).second as StateHolder).analytics as VirtualResolver).dispatchError(
                    ((secondArg as Pair<*, *>).first) as Int?,
                    (((secondArg as Pair<*, *>).second) as PlayerBase?),
                    thirdArg as Exception
                )
            }
            // Calls a page function by name, with the list's elements joined by commas as its
            // arguments. No quoting is added here, so each element goes into the script as its
            // joined text.
            12 -> {
                (firstArg as BridgeWebView).loadUrl(
                    "javascript:" + (secondArg as String) + "(" + ListUtils.join(thirdArg as ArrayList<*>, ",", null, null, null, 62) + ")"
                )
            }
            // Reports the holder's index and period id with the exception to the request handler.
            13 -> {
                val pair = firstArg as RequestHolder
                (secondArg as RequestHandler).onError(
                    pair.index,
                    pair.periodId,
                    thirdArg as Exception,
                )
            }
            // Stores an OEM push token; see the helper for its checks.
            14 -> registerMiPushToken()
            // Counts down the latch after the sync call returns. The count also happens when the
            // update block skips the sync, so a thread waiting on the latch resumes either way.
            15 -> {
                val sdkInstance = firstArg as SdkInstance
                val context2 = secondArg as Context
                val countDownLatch = thirdArg as CountDownLatch
                if (!UpdateHolder.isBlocked) {
                    val controller = SdkInstanceRegistry.forInstance(sdkInstance)
                    DataSyncTask(controller.instance, 1).execute(context2, false)
                }
                // The count happens once per task run. A latch of count one is released by a
                // single run.
                countDownLatch.countDown()
            }
            // Handles a message intent and then completes the task source.
            23 -> {
                val firebaseIntentService = firstArg as com.google.firebase.messaging.g_2
                val intent = secondArg as Intent
                val taskCompletionSource = thirdArg as TaskCompletionSource<Void>
                try {
                    firebaseIntentService.handleIntent(intent)
                } finally {
                    // Runs in finally, so the source completes with null even when handling
                    // throws. A waiter on its Task is released, and the exception still leaves
                    // run.
                    taskCompletionSource.setResult(null)
                }
            }
            18 -> {
                val transition = thirdArg as androidx.fragment.app.o_2
                val inFragment = (firstArg as androidx.fragment.app.K0_2).c
                val outFragment = (secondArg as androidx.fragment.app.K0_2).c
                val isPop = transition.o
                val sharedElements = transition.n
                val transitionImpl = y0_2.a

                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            19 -> {
                val rect = thirdArg as Rect
                val webView = secondArg as View
                F0_2.j(rect, webView)
            }
            // Kinds 20 to 22 each pass their three arguments on unchanged to a static method of
            // the first argument's type.
            20 -> {
                val e = firstArg as AFb1vSDK
                val context = secondArg as Context
                val intent = thirdArg as Intent

                AFb1vSDK.b(e, context, intent)
            }
            21 -> {
                val fSDK = firstArg as AFd1fSDK
                val Throwable = secondArg as Throwable

                AFd1fSDK.c(fSDK, Throwable, thirdArg as String)
            }
            22 -> {
                val e = firstArg as AFi1kSDK
                val afRequest = secondArg as AFi1pSDK

                AFi1kSDK.b(e, afRequest, thirdArg as Runnable)
            }
            // Handles a push intent for the listener's SDK instance. It first checks that push is
            // enabled for that instance.
            24 -> {
                val pushMessageListener = firstArg as PushMessageListener
                val context = secondArg as Context
                val intent = thirdArg as Intent

                val pushEventHandler = pushMessageListener.i

                var neptuneCacheBank = pushEventHandler.sdkInstance
                var instance = neptuneCacheBank.logger

                try {
                    val pushPermissionChecker =
                        PushPermissionChecker.forInstance(
                            context,
                            neptuneCacheBank,
                        )

                    // When the repository is disabled, this logs and leaves run entirely. The
                    // intent's extras stay untouched.
                    if (!pushPermissionChecker.repository.isEnabled()) {
                        Logger2.print(
                            instance,
                            0,
                            PushLogMessageSupplier(
                                pushEventHandler,
                                0,
                            ),
                            3,
                        )

                        return
                    }

                    // An intent without extras passes through with nothing processed and nothing
                    // removed.
                    val lvar = intent.extras

                    lvar?.run {
                        pushEventHandler.processExtras(
                            context,
                            this,
                        )

                        // These keys are removed only after processing, so later handling of the
                        // same intent no longer sees them.
                        intent.removeExtra("moe_template_meta")
                        intent.removeExtra("shownOffline")
                        intent.removeExtra("moe_push_source")
                        intent.removeExtra("from_appOpen")
                        intent.removeExtra("moe_cid_attr")
                    }
                } catch (e7: Exception) {
                    // Any Exception from the permission check or from processing is logged with
                    // the listener's failure message and not rethrown.
                    instance.log(
                        1,
                        e7,
                        PushLogMessageSupplier(
                            pushEventHandler,
                            1
                        ),
                    )
                }
            }
            // Starts emoji font loading on the given executor; see the helper.
            25 -> initEmojiCompat()
            // The wrapper's index and period id are passed on with the callback. The period id is
            // cast to PlayerBase? and may be null.
            26 -> {
                val wrapper = firstArg as IntWrapper

                val key = wrapper.index
                val mediaPeriodId = wrapper.periodId

                val source = secondArg as PlayerEventHandler
                val callback = thirdArg as RequestCallback
                source.onEvent(
                    key,
                    mediaPeriodId as PlayerBase?,
                    callback,
                )
            }
            // The cancel flag is read once before the action runs. If it is set, the completer is
            // never completed here. The action's result is dropped, and the completer gets null.
            27 -> {
                if (!(firstArg as AtomicBoolean).get()) {
                    val completer = secondArg as Completer
                    val action = thirdArg as ActionFunction
                    try {
                        action.invoke()
                        completer.set(null)
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }
            // Like kind 27, except the completer receives the action's return value. Any throwable
            // from the action goes to setException.
            28 -> {
                if (!(firstArg as AtomicBoolean).get()) {
                    val completer = secondArg as Completer
                    val action = thirdArg as Function0<*>
                    try {
                        completer.set(action.invoke())
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }
            else -> {
                // Reports a finished piece of work: its outcome, its removal from the scheduler
                // and its listeners.
                val stateScheduler = firstArg as StateScheduler

                val future = secondArg as FutureHandle

                val stateInfo = thirdArg as StateInfo

                // A result that cannot be read counts as a request to reschedule.
                var rescheduled =
                    try {
                        // get blocks until the future is done. Interruption and execution failure
                        // are both treated as a request to reschedule. Any other exception leaves
                        // run.
                        future.future.get() as Boolean
                    } catch (interrupted: InterruptedException) {
                        true
                    } catch (executionFailure: ExecutionException) {
                        true
                    }

                synchronized(
                    stateScheduler.lock,
                ) {
                    // The generational id is derived from the record's spec. Its work id is the
                    // key for both the lookup and the removal.
                    val stateMetadata = WorkIds.generationalId(stateInfo.spec)

                    val tag = stateMetadata.workId

                    // The identity check removes only this very record. A newer record registered
                    // under the same id stays in place.
                    if (stateScheduler.findWork(tag) === stateInfo) {
                        stateScheduler.removeWork(tag)
                    }

                    Logger.get().debug(
                        StateScheduler.TAG,
                        StateScheduler::class.java.simpleName + " " + tag + " executed; reschedule = " + rescheduled,
                    )

                    // Listeners are told under the scheduler's lock, so their onExecuted calls see
                    // the work already removed.
                    val stateListeners = stateScheduler.listeners as ArrayList<ExecutionListener>

                    stateListeners.forEach {
                        it.onExecuted(stateMetadata, rescheduled)
                    }
                }
            }
        }
    }


    /**
     * Logs two events for a remote-config arm the first time a given choice is seen for a key. It
     * returns quietly at each missing piece.
     */
    private fun logPersonalizationAssignment() {
        val actionDispatcher = firstArg as ActionDispatcher
        val key = secondArg as String
        val data = thirdArg as CampaignHandler

        val configLookup = actionDispatcher.host

        // With no tracker available yet, nothing is logged and nothing is recorded as logged.
        val storage = configLookup.connectorProvider.get() as PersonalizationTracker? ?: return

        val assignments = data.personalizationMetadata

        // JSONObject.length counts names, so an empty metadata object ends here.
        if (assignments.length() < 1)
            return

        val fpConfig = data.configs

        if (fpConfig.length() < 1)
            return

        // optJSONObject gives null when the key is absent or its value is not an object.
        val armData = assignments.optJSONObject(key) ?: return

        // optString gives "" for a missing value, which the next check treats as no choice.
        val choiceId = armData.optString("choiceId")

        if (choiceId.isEmpty())
            return

        // Holds, per key, the last choice that was logged. It is shared across runs, which is why
        // access is synchronized.
        val loggedChoices = configLookup.loggedChoices as MutableMap<String, String>

        // Each choice is logged only once per key.
        synchronized(loggedChoices) {
            // Example: key "k" was logged with "c1". Another "c1" returns here, while "c2"
            // replaces the entry and logs again. The entry is written before the events go out.
            if (choiceId == loggedChoices[key]) {
                return
            }
            loggedChoices[key] = choiceId
        }

        val params =
            Bundle().apply {
                putString("arm_key", key)
                // The arm's value comes from configs, not from the metadata. A key absent there
                // gives "".
                putString("arm_value", fpConfig.optString(key))
                putString("personalization_id", armData.optString("personalizationId"))
                // Defaults to -1 when the metadata has no armIndex.
                putInt("arm_index", armData.optInt("armIndex", -1))
                putString("group", armData.optString("group"))
            }

        (storage as PersonalizationLogger).logEvent(
            "fp",
            "personalization_assignment",
            params,
        )

        // A second event carries only the choice id.
        val configMap =
            Bundle().apply {
                putString("_fpid", choiceId)
            }

        storage.logEvent(
            "fp",
            "_fpc",
            configMap,
        )
    }


    /**
     * Saves a new OEM push token for the holder's SDK instance. Each failed check returns early,
     * and a throwable at any step is logged.
     */
    private fun registerMiPushToken() {
        val b_context = secondArg as Context

        val tokenSync = firstArg as TokenHolder

        val value_type_string = thirdArg as String

        try {
            val controllers = TokenRegistry.controllers

            val registry = TokenRegistry.controllerFor(b_context, tokenSync.sdkInstance)

            // When the feature is off, it returns without logging.
            if (!InstanceRegistry.repositoryFor(registry.context, registry.sdkInstance).storage.featureStatus().isEnabled) {
                return
            }

            val sdkInstance = registry.sdkInstance

            // When storage cannot be processed, it logs the storage-disabled message and stops
            // before any initialization.
            if (!SdkChecks.canProcess(sdkInstance)) {
                Logger2.print(
                    sdkInstance.logger,
                    0,
                    CoreLogMessage.STORAGE_DISABLED,
                    3,
                )
                return
            }

            // Initialization happens before the token is checked.
            SdkChecks.ensureInitialized(registry.context, sdkInstance)

            if (C_2.A(value_type_string)) {
                return
            }

            val chars = PushUtils.chars

            // Any manufacturer other than the one named in the literal is logged at level 2 and
            // skipped.
            if ("Xiaomi" != Build.MANUFACTURER) {
                Logger2.print(
                    tokenSync.sdkInstance.logger,
                    2,
                    ErrorRunnable(tokenSync, 26),
                    2,
                )
                return
            }

            // The holder's lock makes the compare-and-save below one step, so two runs for the
            // same holder do not both treat a token as new.
            synchronized(tokenSync.lock) {
                Logger2.print(
                    tokenSync.sdkInstance.logger,
                    0,
                    AssetRunnable(
                        value_type_string,
                        5,
                        tokenSync,
                    ),
                    3,
                )

                if (C_2.A(value_type_string)) {
                    return
                }

                // Only a token that differs from the stored one is reported, saved and marked as
                // the push service. An equal token just logs and ends.
                if (value_type_string != InstanceRegistry.repositoryFor(
                        registry.context,
                        registry.sdkInstance,
                    ).storage.pushToken().token
                ) {
                    Logger2.print(
                        tokenSync.sdkInstance.logger,
                        0,
                        AssetRunnable(
                            value_type_string,
                            6,
                            tokenSync,
                        ),
                        3,
                    )
                    // The token change is reported before the new token is saved.
                    TokenUtils.onTokenChanged(
                        b_context,
                        tokenSync.sdkInstance,
                        TokenType.OEM_TOKEN,
                    )

                    registry.saveToken(value_type_string)

                    val instanceHandle =
                        InstanceRegistry.repositoryFor(registry.context, registry.sdkInstance).storage

                    (instanceHandle.localStore as LocalRepository).preferences.putString("push_service", "MI_PUSH")

                    return
                }

                Logger2.print(
                    tokenSync.sdkInstance.logger,
                    0,
                    ErrorRunnable(tokenSync, 27),
                    3,
                )
            }
        } catch (th: Throwable) {
            // Every throwable in the steps above is caught and logged.
            tokenSync.sdkInstance.logger.log(
                1,
                th,
                ErrorRunnable(tokenSync, 28),
            )
        }
    }

    /**
     * Sets up emoji metadata loading on the given executor and reports the result to the callback.
     */
    private fun initEmojiCompat() {
        val handler = this.firstArg as DispatchHolder

        val future = secondArg as EmojiInitCallback

        val dispatcher = this.thirdArg as ThreadPoolExecutor

        try {
            // With no font provider config, the thrown exception goes to the catch below like any
            // other failure.
            val queue =
                CreditUiUtils.createConfig(handler.context as Context)
                    ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

            val loader = queue.loader as FontMetadataLoader

            synchronized(
                loader.lock,
            ) {
                // The executor is set under the loader's lock before load runs, so loading uses
                // this executor.
                loader.executor = dispatcher
            }

            (queue.loader as MetadataLoader).load(
                EmojiLoadCallback(future, dispatcher),
            )
        } catch (e10: Throwable) {
            future.onFailed(
                e10,
            )
            // The executor is shut down only on failure. On success it goes on to the load
            // callback.
            dispatcher.shutdown()
        }
    }
}
