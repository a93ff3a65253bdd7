/*
 * Runs one of many unrelated posted jobs against the single untyped object given at construction,
 * with taskId choosing the job. run() switches on the id and casts the object to the type that
 * case expects. Each case then either acts inline or calls a private helper: a countdown, emoji
 * font loading, rich-push dispatch or SDK startup. The creator must pair each id with a matching
 * object, or the cast in run() throws ClassCastException. Each job keeps its results only in the
 * target object it changes, and any id outside 0 to 28 refreshes the object as a Refresher.
 */
package app.tasks4

import actions.IndexedAction

import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import app.rive.runtime.kotlin.core.Rive

import appstate.AppAction
import appstate.BuildState

import callbacks.AppCallback

import clicks.ClickTracker

import codeless.ViewObserver
import codeless.ViewScanner

import com.appsflyer.AFLogger
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.ui.SplashActivity
import com.moengage.core.MoEngage

import app.di2.MiscUtils

import composehost.NodeSnapshot
import composehost.NodeWithBounds

import contentcapture.CaptureEvent
import contentcapture.CaptureEventType
import contentcapture.CaptureManager

import coordination.CountdownTask

import kotlinx.coroutines.Job as CoroutineJob
import app.async.CoroutineLauncher

import decoding.DecoderFactory

import deferred.DeferredTask

import deferredlinks.LinkFetchTask

import drawreport.ReportExecutor
import drawreport.ReportTracker

import emoji.FontMetadataLoader

import endicon.ClearIconDelegate
import endicon.DropdownIconDelegate

import errors.Errors

import features.FeatureCheck
import features.FeatureFlags

import fontfiles.FontFiles

import frames.FrameInvoke

import holders.ControllerHolder

import imageloading.Components
import imageloading.LoaderBuilder

import immutable.ImmutableLists

import initlogs.InitLogMessage

import initrun.InitRunnable

import java.util.ArrayDeque

import jobs.SdkJob

import keyboard.KeyboardController

import lazyref.EagerLazy
import lazyref.LockedLazy

import lifecycleobs.AppStateObserver

import collections.ListUtils

import logconf.LogSettings

import logging.SdkLogger

import logprint.GlobalLog

import metadata.MetadataReader

import moebuild.SdkBuilder

import moecore.ContextTask
import moecore.InstanceLogMessage
import sdk.core.InstanceRegistry
import moecore.InstanceTask
import moecore.ManagerFactory
import moecore.PendingJob

import notifyconf.NotificationSettings

import pending.PendingInvoke

import prefqueue.PreferenceQueue

import pushcore.InstanceCallback
import pushcore.PushHelper

import refresh.Refresher

import remoteconf.RemoteDefaults

import repo.DataRepo

import requestdefaults.RequestDefaults

import richpush.RichPushHandler

import sdkmodel.InstanceMeta
import push.config.SdkInstance

import semantics.SemanticProps

import shared.ResourceCompat
import shared.SdkSettings

import sheets.SettleTracker

import startup.StartupWork

import steps.StepMessage

import textinput.KeyboardCommand
import textinput.KeyboardInputService

import tokenconf.TokenSettings

import trackconf.ActivityFilter

import typeface.TypefaceBuilder

import validation.Preconditions

import viewutils.RootViews

import workers.QueuedWork

/**
 * Runnable that performs one of several posted actions on [object]; [taskId] selects the action.
 */
class RunnableTask(
    val `object`: Any?,
    val taskId: Int
) : Runnable {

    /**
     * Decrements a shared countdown and settles it when it reaches zero. Every read and write of
     * remaining happens under the task's lock, so concurrent runs of this task each take exactly
     * one step off the count.
     */
    private fun countDown() {
        val task = `object` as CountdownTask
        synchronized(task.lock) {
            // Once the task is finished, further runs change nothing, so extra countdowns after
            // completion or failure are ignored.
            if (!task.finished) {
                // Example: remaining 3 goes to 2 and returns early; a later run that takes 1 to 0
                // completes the task; a run that takes 0 to -1 fails it.
                task.remaining -= 1L
                val remaining = task.remaining
                if (remaining > 0L) {
                    return
                }
                // A negative count means more countdowns arrived than the count allowed, so the
                // task is failed with an IllegalStateException.
                if (remaining < 0L) {
                    task.fail(IllegalStateException())
                    return
                }
                task.complete()
                return
            }
        }
    }

    /**
     * Fetches an emoji font, builds a typeface and metadata repository from it, and hands the
     * result to the loader's callback. Every failure on the way, including a non-zero fetch result
     * or an unreadable file, ends in onFailed. cleanUp runs once the callback has been called.
     */
    private fun loadEmojiMetadata() {
        val loader = `object` as FontMetadataLoader
        synchronized(loader.lock) {
            // The callback is checked under the lock before any work, so nothing is fetched when
            // no one is waiting for the result.
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontInfo = loader.retrieveFontInfo()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any result code other than 0 is turned into an exception, which the outer catch
            // reports through onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Trace sections are nested: buildTypeface encloses createFromFontInfo and
            // MetadataRepo.create. Each endSection sits in a finally block, so begin and end calls
            // stay paired even when a step throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val repo = try {
                val context = loader.context
                val fonts = arrayOf(fontInfo)
                Trace.beginSection(FontFiles.sectionName("TypefaceCompat.createFromFontInfo"))
                // The font array holds only the fetched font info, and 0 is passed as the third
                // argument to createFromFontInfo.
                val typeface = try {
                    TypefaceBuilder.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                // The font file is memory-mapped from the fetched URI so the metadata reader can
                // parse it. A null buffer or a null typeface are both reported as the same "Unable
                // to open file" failure.
                val buffer = FontFiles.mapFile(loader.context, fontInfo.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    DataRepo(typeface, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock, so it is only called if it is still set
            // at delivery time.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(repo)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            // Catches Throwable, so errors as well as exceptions from any step above reach
            // onFailed.
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    /**
     * Logs the intent extras and then hands the rich-push intent to the SDK instance chosen by
     * those extras. Nothing is queued when no instance matches.
     */
    private fun handleRichPushIntent() {
        val handler = `object` as RichPushHandler
        MiscUtils.logExtras(handler.extras as Bundle)
        // Lazily creates the shared push helper.
        if (PushHelper.instance == null) {
            // Double-checked creation: the null test is repeated inside the class lock, so two
            // threads racing here still leave a single PushHelper in place.
            synchronized(PushHelper::class.java) {
                val existing = PushHelper.instance
                PushHelper.instance = existing ?: PushHelper(0)
            }
        }
        // Without a matching SDK instance the method returns quietly and queues no job.
        val sdkInstance = PushHelper.instanceFor(handler.extras as Bundle) ?: return
        // The work runs on that instance's own task handler as a named job that wraps an
        // IndexedAction carrying the instance and handler.
        sdkInstance.taskHandler.execute(
            SdkJob("MOE_RICH_PUSH_INTENT_ACTION_TASK", false, IndexedAction(16, sdkInstance, handler))
        )
    }

    /**
     * Starts the application's third-party SDKs in order: the Facebook SDK and its deferred link
     * fetch, then the MoEngage instance and its startup tasks, then the shared image loader, then
     * startup coroutine work, and finally Rive.
     */
    private fun initSdks() {
        val app = `object` as LanleTraRecruiterApplication
        // The Facebook SDK is fully initialised before its application id is read below, because
        // that id is checked for null.
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        // The deferred link fetch runs on the Facebook executor and reports back through this
        // AppCallback.
        val completionHandler = AppCallback(app, 16)
        Preconditions.notNull(app, "context")
        val applicationId = FacebookSdk.getApplicationId()
        Preconditions.notNull(applicationId, "applicationId")
        val applicationContext = app.applicationContext
        FacebookSdk.getExecutor().execute(
            LinkFetchTask(5, applicationContext, applicationId, completionHandler, false)
        )

        // Only SplashActivity goes into the activity filter set here. A LinkedHashSet keeps
        // insertion order and drops duplicates.
        val trackedActivities: MutableSet<Class<*>> = LinkedHashSet()
        trackedActivities.add(SplashActivity::class.java)
        // appId is a var because a debug suffix may be appended inside the locked block below.
        var appId = "YOUR_MOENGAGE_APP_ID"
        val builder = SdkBuilder(app)
        val notificationSettings = NotificationSettings(2131231709, 2131231511, 2131099833, true, false, false)
        // The notification settings and the token settings are both written into the repository
        // held by the builder's settings, before the MoEngage object is built from that builder.
        val notificationRepo = (builder.settings as SdkSettings).repo as DataRepo
        notificationRepo.notificationConfig = notificationSettings
        val tokenSettings = TokenSettings(17)
        val tokenRepo = (builder.settings as SdkSettings).repo as DataRepo
        tokenRepo.tokenConfig = tokenSettings
        val logSettings = LogSettings(5, false, 1)
        val logTarget = builder.settings as SdkSettings
        logTarget.logSettings = logSettings
        val activityFilter = ActivityFilter(trackedActivities)
        (builder.settings as SdkSettings).activityFilter = activityFilter
        val moEngage = MoEngage(builder)
        val initHandler = MoEngage.b
        // The rest of the MoEngage setup runs under the lock of the shared init handler.
        synchronized(initHandler.lock) {
            val appContext = app.applicationContext
            // The debuggable flag is read from the application info and stored in BuildState, and
            // the app id below depends on it.
            BuildState.isDebuggable = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            if ("YOUR_MOENGAGE_APP_ID".isBlank()) {
                throw IllegalStateException("App-Id is empty, SDK cannot be initialised.")
            }
            val settings = builder.settings as SdkSettings
            if ("YOUR_MOENGAGE_APP_ID".isBlank()) {
                throw IllegalStateException("App-id cannot be blank.")
            }
            // Example: in a debuggable build the id set on settings is the literal followed by
            // "_DEBUG"; otherwise the literal is used unchanged.
            if (BuildState.isDebuggable) {
                appId = "YOUR_MOENGAGE_APP_ID" + "_DEBUG"
            }
            settings.appId = appId
            val instanceMeta = InstanceMeta()
            val instanceSettings = builder.settings as SdkSettings
            val remoteDefaults = RemoteDefaults.create()
            val sdkInstance = SdkInstance(instanceMeta, instanceSettings, remoteDefaults)
            // When the registry does not accept the new instance, only a log line is printed and
            // no initialisation job is queued.
            if (!InstanceRegistry.add(sdkInstance)) {
                GlobalLog.print(0, 3, InitLogMessage(initHandler, sdkInstance))
            } else {
                val taskHandler = sdkInstance.taskHandler
                // Initialisation is queued on the instance's own task handler as the
                // "INITIALISATION" job, before the manager is initialised and the app-state
                // observer is registered.
                val initRunnable = InitRunnable(sdkInstance, initHandler, moEngage, appContext, 1)
                taskHandler.execute(SdkJob("INITIALISATION", true, initRunnable))
                ManagerFactory.managerFor(sdkInstance).initialise(app)
                AppStateObserver.register(app)
                // Any failure while writing the startup log lines is caught and logged through the
                // instance logger, so it cannot stop SDK setup.
                try {
                    SdkLogger.logDefault(sdkInstance.logger, 3, InitLogMessage(initHandler, 2), 2)
                    SdkLogger.logDefault(sdkInstance.logger, 3, StepMessage(10, initHandler, sdkInstance), 2)
                    SdkLogger.logDefault(sdkInstance.logger, 3, InitLogMessage(initHandler, 3), 2)
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e, InitLogMessage(initHandler, 4))
                }
            }
        }

        // Both blocks below read defaultInstance again, and each submits a ContextTask (variant 0,
        // then variant 1) to the default instance only when one exists.
        val firstInstance = InstanceRegistry.defaultInstance
        if (firstInstance != null) {
            val callback = InstanceCallback(firstInstance, 1)
            val task = ContextTask(app, callback, 0)
            firstInstance.taskHandler.submit(task)
        }
        val secondInstance = InstanceRegistry.defaultInstance
        if (secondInstance != null) {
            val callback = InstanceCallback(secondInstance, 1)
            val task = ContextTask(app, callback, 1)
            secondInstance.taskHandler.submit(task)
        }

        // Builds the app-wide image loader on top of the application context held by the builder.
        val loaderBuilder = LoaderBuilder(app)
        val context = loaderBuilder.context
        val placeholder = ResourceCompat.getDrawable(context, 2131231235)
        // Each copyWith call replaces the whole defaults object. The placeholder is set first,
        // then the error drawable, then a final flags-only update. Both drawables come from the
        // same resource, and mutate() gives each one its own state. The !! throws if the resource
        // cannot be loaded.
        loaderBuilder.defaults = RequestDefaults.copyWith(loaderBuilder.defaults, placeholder!!.mutate(), null, 32255)
        val errorDrawable = ResourceCompat.getDrawable(context, 2131231235)
        loaderBuilder.defaults = RequestDefaults.copyWith(loaderBuilder.defaults, null, errorDrawable!!.mutate(), 31743)
        // Interceptors, mappers, keyers and fetchers are left empty, and DecoderFactory is the
        // only decoder registered.
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetchers = ArrayList<Any>()
        val decoders = ArrayList<Any>()
        decoders.add(DecoderFactory())
        val interceptorList = ImmutableLists.copyOf(interceptors)
        val mapperList = ImmutableLists.copyOf(mappers)
        val keyerList = ImmutableLists.copyOf(keyers)
        val fetcherList = ImmutableLists.copyOf(fetchers)
        val decoderList = ImmutableLists.copyOf(decoders)
        // Each list is copied into an immutable list before being wrapped in Components, so later
        // changes to the local lists do not reach the loader.
        loaderBuilder.components = Components(interceptorList, mapperList, keyerList, fetcherList, decoderList)
        val okHttpClient = app.okHttpClient
        // The loader makes its network calls through the application's existing OkHttp client,
        // wrapped in an EagerLazy.
        loaderBuilder.callFactory = EagerLazy(okHttpClient)
        loaderBuilder.defaults = RequestDefaults.copyWith(loaderBuilder.defaults, null, null, 32639)
        // The built loader is stored on the application, where other code in the app can reach it.
        val imageLoader = loaderBuilder.build()
        app.imageLoader = imageLoader
        val appAction = AppAction(app, 4)
        val scope = app.appScope
        // The startup coroutine work is launched only when the application has a scope; otherwise
        // it is skipped.
        if (scope != null) {
            CoroutineLauncher.launch(scope, null, null, StartupWork(app, appAction, null), 3)
        }
        // Rive is initialised last, after every other SDK above.
        Rive.init(app)
    }

    /**
     * Runs the job chosen by taskId on the object passed in. Every case casts the object first, so
     * running it with an object of the wrong type throws instead of acting.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Releases a GL output surface. Listeners are detached from the surface before it
                // is released, so none of them keeps writing to a released surface.
                val holder = `object` as GlSurfaceHolder
                val surface = holder.surface
                // Listeners are detached only when a Surface exists; the texture is released
                // either way.
                if (surface != null) {
                    for (entry in holder.listeners) {
                        entry.listener.setOutputSurface(null)
                    }
                }
                // The texture is released before the Surface. Null-safe calls let this case run
                // when either one is already gone.
                val surfaceTexture = holder.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // Both fields are cleared, so a later run finds nothing left to release.
                holder.surfaceTexture = null
                holder.surface = null
            }
            1 -> DeferredTask.execute(`object` as DeferredTask)
            2 -> {
                // Dispatches pause, then stop, once no activity is resumed or started.
                val owner = `object` as ProcessLifecycleOwner
                // resumedCounter is read once and compared with zero; startedCounter is read
                // directly on the owner in the stop check.
                val resumedCounter = owner.resumedCounter
                val registry = owner.registry
                // Example: with 0 resumed and 0 started activities, ON_PAUSE is sent and then
                // ON_STOP. With 0 resumed and 1 started, only ON_PAUSE is sent.
                if (resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // The stop event requires pauseSent, so ON_STOP never goes out before an ON_PAUSE
                // has been recorded.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            3 -> {
                // Runs the executor's pending work, if any, exactly once.
                val executor = `object` as ReportExecutor
                val pending = executor.pending
                if (pending != null) {
                    pending.run()
                    // The field is cleared only after run() returns, so if the pending work throws
                    // it stays set.
                    executor.pending = null
                }
            }
            4 -> ReportTracker.notifyReporters(`object` as ReportTracker)
            // Passes the object to AFLogger.b as a (Any?) -> Unit function.
            5 -> AFLogger.b(`object` as (Any?) -> Unit)
            6 -> (`object` as e_2).k()
            7 -> {
                // Saves the queue's string items to shared preferences as one joined value under
                // the queue's key.
                val queue = `object` as PreferenceQueue
                // The deque itself is the lock, so items cannot change while they are joined and
                // written.
                synchronized(queue.items as ArrayDeque<*>) {
                    val editor = (queue.preferences as SharedPreferences).edit()
                    val key = queue.key as String
                    val builder = StringBuilder()
                    // Each item is followed by the separator, so a trailing separator remains.
                    // Example: items "a" and "b" with "," give "a,b,". An empty queue gives an
                    // empty string.
                    for (item in queue.items as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(queue.separator as String)
                    }
                    // commit() writes the value synchronously on the running thread while the lock
                    // is still held.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            8 -> {
                // Runs when processing an intent took too long: it logs the intent's action and
                // completes the request's result with null.
                val request = `object` as com.google.firebase.messaging.A_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.a.action + " finishing."
                )
                request.b.trySetResult(null)
            }
            // Delegates to countDown(), which settles the task once its count reaches zero.
            9 -> countDown()
            10 -> {
                val tracker = `object` as SettleTracker
                // isPosted is cleared first, so a new settle step can be posted from here or from
                // elsewhere.
                tracker.isPosted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.w
                // While the drag helper is still settling, another settle step toward the same
                // target state is scheduled through settleTo.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.v == 2) {
                    behavior.x(tracker.targetState)
                }
            }
            11 -> {
                // Attaches click tracking to the clickable views of the observed activity. Nothing
                // happens when the activity or its root view is no longer available.
                val observer = `object` as ViewObserver
                try {
                    // The activity reference is read twice, once to find the root and once for its
                    // class name, and both reads must be non-null for any view to be scanned.
                    val rootView = RootViews.find(observer.activityRef.get())
                    val activity = observer.activityRef.get()
                    if (rootView != null && activity != null) {
                        // Sensitive views are skipped entirely and are never given a tracker.
                        for (view in ViewScanner.clickableViews(rootView)) {
                            if (MiscUtils.isSensitiveView(view)) {
                                continue
                            }
                            val text = ViewScanner.textOf(view)
                            // Only views with text length from 1 to 300 are tracked. Example: an
                            // empty label or a 301-character text is skipped, a 12-character
                            // button label is tracked.
                            if (text.length > 0 && text.length <= 300) {
                                val localClassName = activity.localClassName
                                ClickTracker.attach(view, rootView, localClassName)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures while scanning the view tree are ignored.
                }
            }
            12 -> {
                // Applies the queued keyboard commands as one combined result, so at most one
                // input restart and one show or hide call happen per run.
                val service = `object` as KeyboardInputService
                // The frame callback reference is cleared at the start of each run.
                service.frameCallback = null
                val view = service.view
                val focused = view.isFocused
                val commands = service.commandQueue
                // When this view is not focused and another focused view is a text editor, the
                // queued commands are dropped unapplied, leaving the keyboard to that other
                // editor.
                if (!focused) {
                    val focusedView = view.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                // The command buffer is read as raw content plus size, and only its first size
                // entries are commands.
                val content = commands.content
                val size = commands.size
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                // Ordinal 0 sets startInput true and ordinal 1 sets it false; both then copy
                // startInput into showKeyboard. Ordinals 2 and 3 only change showKeyboard, and
                // they are ignored once startInput is false. Other ordinals are skipped.
                for (index in 0 until size) {
                    val command = content[index] as KeyboardCommand
                    val ordinal = command.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Example: commands with ordinals 1 then 2 leave startInput false and
                            // showKeyboard false, because the second command is ignored after the
                            // stop.
                            if (ordinal != 2 && ordinal != 3 || startInput == false) {
                                continue
                            }
                            // showKeyboard becomes true only when the command is ShowKeyboard; any
                            // other ordinal 2 or 3 command sets it false.
                            showKeyboard = command == KeyboardCommand.ShowKeyboard
                            continue
                        }
                        // Marks the input as stopped; the next line then requests that the
                        // keyboard be hidden.
                        startInput = false
                    } else {
                        startInput = true
                    }
                    // Example: a single ordinal 0 command gives startInput true and showKeyboard
                    // true, so input restarts and then the keyboard is shown.
                    showKeyboard = startInput
                }
                // The queue is cleared before anything is applied, so commands added while
                // applying wait for the next run.
                commands.clear()
                // On a start, input restarts before the keyboard is shown. On a stop, the keyboard
                // is hidden first and input restarts afterwards.
                val restartFirst = startInput == true
                val imeHandle = service.imeHandle
                if (restartFirst) {
                    ((imeHandle.immLazy as LockedLazy<*>).value as InputMethodManager)
                        .restartInput(imeHandle.view as View)
                }
                // A null showKeyboard means no command asked for a change, so visibility is left
                // as it is.
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((imeHandle.keyboard as ControllerHolder).controller as KeyboardController).show()
                    } else {
                        ((imeHandle.keyboard as ControllerHolder).controller as KeyboardController).hide()
                    }
                }
                // The second restart runs only on an explicit stop, so a queue with no start or
                // stop command restarts nothing.
                if (startInput == false) {
                    ((imeHandle.immLazy as LockedLazy<*>).value as InputMethodManager)
                        .restartInput(imeHandle.view as View)
                }
            }
            13 -> {
                // Looks up whether the feature is enabled and passes that boolean to the check's
                // callback.
                val check = `object` as FeatureCheck
                val enabled = FeatureFlags.isEnabled(check.feature)
                check.callback.onCompleted(enabled)
            }
            // Calls the clear icon delegate's animateIcon with true.
            14 -> (`object` as ClearIconDelegate).animateIcon(true)
            15 -> {
                val delegate = `object` as DropdownIconDelegate
                // The icon's checked state and the popupDirty flag are both set from whether the
                // dropdown popup is showing right now.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.setIconChecked(popupShowing)
                delegate.popupDirty = popupShowing
            }
            // Requests a new layout pass on the text input layout's d.
            16 -> (`object` as TextInputLayout).d.requestLayout()
            17 -> loadEmojiMetadata()
            18 -> handleRichPushIntent()
            19 -> initSdks()
            20 -> {
                // A null job is allowed and simply ignored; otherwise it is cancelled with no
                // cause.
                val job = `object` as CoroutineJob?
                job?.cancel(null)
            }
            21 -> (`object` as PendingInvoke).invoke()
            22 -> (`object` as FrameInvoke).invoke()
            23 -> (`object` as FrameInvoke).invoke()
            24 -> (`object` as PendingJob).execute()
            25 -> {
                // Casts the object to an InstanceTask. Any Throwable caught in this case is logged
                // through the task's SDK instance logger and does not propagate.
                val task = `object` as InstanceTask
                try {
                    task.javaClass
                } catch (e: Throwable) {
                    val sdkInstance = task.sdkInstance
                    val message = InstanceLogMessage(task, 1)
                    sdkInstance.logger.log(1, e, message)
                }
            }
            26 -> {
                // Compares the semantics tree with the previous snapshot and emits content capture
                // events. It runs three passes over hash maps: disappeared ids, then new or
                // changed text, then storing a fresh snapshot. The work happens only while capture
                // is enabled.
                val captureManager = `object` as CaptureManager
                if (captureManager.isEnabled()) {
                    val hostView = captureManager.view
                    // Measures and lays out the host view first, so the semantics nodes read below
                    // match its current state.
                    hostView.measureAndLayout(true)

                    // The maps store one control byte per slot, eight slots per group;
                    // a control byte below 0x80 marks an occupied slot.
                    val previousNodes = captureManager.previousNodes
                    // previousNodes holds the snapshot from the last run, keyed by node id.
                    val previousIds = previousNodes.keys
                    val previousGroups = previousNodes.metadata
                    // The loops use the metadata size minus 2 as the last group index. When that
                    // index is below 0, the loop is skipped and no slots are visited.
                    val lastPrevious = previousGroups.size - 2
                    if (lastPrevious >= 0) {
                        var group = 0
                        while (true) {
                            var control = previousGroups[group]
                            // When this test on the whole control word equals the constant, the
                            // group is passed over without looking at its slots.
                            if (((control.inv() shl 7) and control and -9187201950435737472L) != -9187201950435737472L) {
                                // Example: with last group 2, groups 0 and 1 get 8 slots, because
                                // the complement of a negative difference shifts down to 0. The
                                // last group gets 7 slots, because the complement of 0 is -1,
                                // which shifts down to 1.
                                val slotCount = 8 - ((group - lastPrevious).inv() ushr 31)
                                // Slot i of group g maps to entry g * 8 + i in the keys array.
                                // Example: group 2, slot 3 reads index 19.
                                for (slot in 0 until slotCount) {
                                    if ((control and 0xffL) < 128L) {
                                        // The key array is indexed in step with the control bytes,
                                        // so each occupied slot yields exactly one stored id.
                                        val id = previousIds[(group shl 3) + slot]
                                        // An id that was present last time and is missing from the
                                        // current nodes produces one VIEW_DISAPPEAR event, stamped
                                        // with the snapshot timestamp.
                                        if (!captureManager.currentNodes().containsKey(id)) {
                                            val event = CaptureEvent(
                                                id,
                                                captureManager.snapshotTimestamp,
                                                CaptureEventType.VIEW_DISAPPEAR,
                                                null
                                            )
                                            captureManager.bufferedEvents.add(event)
                                            // The event goes into the buffer, and trySend only
                                            // signals that the buffer has new events, without
                                            // suspending.
                                            captureManager.eventChannel.trySend(Unit)
                                        }
                                    }
                                    // Shifting right by 8 bits brings the next slot's control byte
                                    // into the low byte for the next test.
                                    control = control shr 8
                                }
                                // Only the final group has fewer than 8 slots, so a short group
                                // ends the loop.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            // Ends the walk after the last group, whether or not that group had
                            // any occupied slots.
                            if (group == lastPrevious) {
                                break
                            }
                            group++
                        }
                    }

                    // Structure changes are checked against the previous root before the text pass
                    // and before the snapshot is replaced.
                    captureManager.checkStructureChanges(hostView.semanticsOwner.rootNode(), captureManager.previousRoot)
                    val currentNodes = captureManager.currentNodes()
                    val currentIds = currentNodes.keys
                    val currentGroups = currentNodes.metadata
                    // Second pass: every current node is compared with its previous snapshot, and
                    // any text change is sent.
                    val lastCurrent = currentGroups.size - 2
                    if (lastCurrent >= 0) {
                        var group = 0
                        while (true) {
                            var control = currentGroups[group]
                            if (((control.inv() shl 7) and control and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastCurrent).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((control and 0xffL) < 128L) {
                                        val id = currentIds[(group shl 3) + slot]
                                        // A missing previous entry means the node appeared since
                                        // the last run.
                                        val previous = previousNodes.get(id) as NodeSnapshot?
                                        val current = currentNodes.get(id) as NodeWithBounds?
                                        val node = current?.node
                                        // Every id found in the keys must have a node in its
                                        // value. Otherwise the illegal-state error from
                                        // Errors.illegalState is thrown, ending this run.
                                        if (node == null) {
                                            throw Errors.illegalState("no value for specified key")
                                        }
                                        val config = node.config
                                        val nodeId = node.id
                                        val props = config.props
                                        // A new node sends its text without any comparison; a node
                                        // that already existed sends text only when the first text
                                        // value changed.
                                        if (previous == null) {
                                            val propKeys = props.keys
                                            val propGroups = props.metadata
                                            val lastProp = propGroups.size - 2
                                            if (lastProp >= 0) {
                                                var propGroup = 0
                                                while (true) {
                                                    var propControl = propGroups[propGroup]
                                                    if (((propControl.inv() shl 7) and propControl and -9187201950435737472L)
                                                        != -9187201950435737472L
                                                    ) {
                                                        // Semantic properties use the same group and slot
                                                        // layout, so the same slot count and index rules
                                                        // apply.
                                                        val propSlots = 8 - ((propGroup - lastProp).inv() ushr 31)
                                                        for (propSlot in 0 until propSlots) {
                                                            if ((propControl and 0xffL) < 128L) {
                                                                val key = propKeys[(propGroup shl 3) + propSlot]
                                                                val textKey = SemanticProps.Text
                                                                // Only the Text property is reported; all other keys
                                                                // are passed over.
                                                                if (key == textKey) {
                                                                    // Only the first text entry is sent. A missing or
                                                                    // empty list gives null, and toString() on null
                                                                    // sends "null".
                                                                    val texts = props.get(textKey) as List<*>?
                                                                    captureManager.sendTextUpdate(
                                                                        nodeId,
                                                                        (if (texts != null) ListUtils.firstOrNull(texts) else null).toString()
                                                                    )
                                                                }
                                                            }
                                                            propControl = propControl shr 8
                                                        }
                                                        if (propSlots != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (propGroup == lastProp) {
                                                        break
                                                    }
                                                    propGroup++
                                                }
                                            }
                                        } else {
                                            val propKeys = props.keys
                                            val propGroups = props.metadata
                                            val lastProp = propGroups.size - 2
                                            if (lastProp >= 0) {
                                                var propGroup = 0
                                                while (true) {
                                                    var propControl = propGroups[propGroup]
                                                    if (((propControl.inv() shl 7) and propControl and -9187201950435737472L)
                                                        != -9187201950435737472L
                                                    ) {
                                                        val propSlots = 8 - ((propGroup - lastProp).inv() ushr 31)
                                                        for (propSlot in 0 until propSlots) {
                                                            if ((propControl and 0xffL) < 128L) {
                                                                val key = propKeys[(propGroup shl 3) + propSlot]
                                                                val textKey = SemanticProps.Text
                                                                if (key == textKey) {
                                                                    // The old text comes from the previous snapshot's
                                                                    // configuration and the new text from the current
                                                                    // one. In both, only the first entry counts.
                                                                    val oldTexts = previous.config.props.get(textKey) as List<*>?
                                                                    val oldText = if (oldTexts != null) ListUtils.firstOrNull(oldTexts) else null
                                                                    val newTexts = props.get(textKey) as List<*>?
                                                                    val newText = if (newTexts != null) {
                                                                        ListUtils.firstOrNull(newTexts)
                                                                    } else {
                                                                        null
                                                                    }
                                                                    // Compared with equality. Example: "Hi" then "Hi"
                                                                    // sends nothing; "Hi" then "Bye" sends "Bye"; "Hi"
                                                                    // then no text sends "null".
                                                                    if (oldText != newText) {
                                                                        captureManager.sendTextUpdate(nodeId, newText.toString())
                                                                    }
                                                                }
                                                            }
                                                            propControl = propControl shr 8
                                                        }
                                                        if (propSlots != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (propGroup == lastProp) {
                                                        break
                                                    }
                                                    propGroup++
                                                }
                                            }
                                        }
                                    }
                                    control = control shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastCurrent) {
                                break
                            }
                            group++
                        }
                    }

                    // Third pass: the previous map is emptied and refilled from the current nodes,
                    // so the next run compares against this one.
                    previousNodes.clear()
                    val latestNodes = captureManager.currentNodes()
                    val latestIds = latestNodes.keys
                    val latestValues = latestNodes.values
                    val latestGroups = latestNodes.metadata
                    val lastLatest = latestGroups.size - 2
                    if (lastLatest >= 0) {
                        var group = 0
                        while (true) {
                            var control = latestGroups[group]
                            if (((control.inv() shl 7) and control and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastLatest).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((control and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = latestIds[index]
                                        val entry = latestValues[index] as NodeWithBounds
                                        // Each stored snapshot pairs the node with the current
                                        // node map taken at the time it is stored.
                                        previousNodes.put(id, NodeSnapshot(entry.node, captureManager.currentNodes()))
                                    }
                                    control = control shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastLatest) {
                                break
                            }
                            group++
                        }
                    }
                    // The previous root is replaced only after all three passes, so structure
                    // checks in the next run start from this tree.
                    captureManager.previousRoot = NodeSnapshot(hostView.semanticsOwner.rootNode(), captureManager.currentNodes())
                    // The checking flag is cleared as the last step; when capture is disabled this
                    // case leaves it unchanged.
                    captureManager.checkingForChanges = false
                }
            }
            // Calls execute() on the queued work.
            27 -> (`object` as QueuedWork).execute()
            // Stops the handler thread's looper by calling quit().
            28 -> (`object` as HandlerThread).quit()
            else -> (`object` as Refresher).refresh()
        }
    }
}
