/*
 * Implements many unrelated callback interfaces on one object whose behaviour depends on what
 * `delegate` holds: each override casts `delegate` to the type it needs (a ClassMapper,
 * ContentInfo, SwipeDismissBehavior, ContentProviderClient, NavigationView, CountDownLatch and
 * others), so calling a method on an instance built for another purpose fails with
 * ClassCastException. The secondary constructors choose both `delegate` and `kind`, and among the
 * methods only onFailure branches on `kind`. `delegate` is the only state and it is mutable:
 * registerBreadcrumbHandler replaces it, and onEvent forwards analytics events only after a
 * non-null handler has been registered that way.
 */
package app.bridge

import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import animation.AnimationStates
import animation.DecaySpec
import auth.TokenRefresher
import authsupport.RefreshHolder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.NavigationView
import controllers.ControllerRef
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import crashlytics.BreadcrumbHandler
import crashlytics.BreadcrumbTask
import crashlytics.CrashController
import app.event.EntityAdapter
import descriptorimpl.ConstructorDescriptor
import descriptorimpl.GetterDescriptor
import descriptorimpl.PropertyDescriptor
import descriptorimpl.SetterDescriptor
import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor
import exceptions.NetworkFailureException
import androidx.compose.foundation.gestures.ScrollScope
import graphicscompat.Insets
import inputcontent.InputContentApi25
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import loading.LoaderCallback
import org.json.JSONException
import org.json.JSONObject
import platform.ClassMapper
import reflection.DeclarationContainer
import reflection.FunctionImpl
import reflection.MutableProperty0Impl
import reflection.MutableProperty1Impl
import reflection.MutableProperty2Impl
import reflection.Property0Impl
import reflection.Property1Impl
import reflection.Property2Impl
import reflection.ReflectionInternalError
import runnables.DispatchRunnable
import serviceclient.ContextSource
import serviceclient.ServiceClient
import serviceclient.ServiceHolder
import settings.AppSettings
import snackbar.BottomBar
import snapping.AnimationResult
import snapping.ApproachContinuation
import snapping.DistanceCallback
import snapping.SnapAnimations
import threading.NamedThreadFactory
import viewsupport.ViewSupport
import viewsupport.WindowInsetsWrapper
import analyticsevents.AnalyticsEventReceiver
import breadcrumbs.BreadcrumbSource
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import app.user.prefs.AppPrefs as Prefs
import descriptors.DescriptorVisitor
import emoji.MetadataLoader
import fontprovider.QueryWrapper
import graph.Neighbors
import services.InstanceProvider
import snapping.ApproachAnimation
import util.PreferenceUtils as PreferenceWriter
import viewcommands.ViewCommand
import viewsupport.ContentInfoSource
import viewsupport.InsetsListener
import com.lanletra.recruiter.ui.DashboardActivity
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.enums.Screen
import app.ui.credits.CommonUtils as EventLogger
import dashboard.CreditsListener

/**
 * Cases of DispatchHolder that only library internals reach (the real library does this work); kept aside,
 * out of the build.
 */
abstract class DispatchHolderLibraryCases(@JvmField var delegate: Any?, @JvmField val kind: Int) :
    DescriptorVisitor<Any, Unit>,
    ApproachAnimation,
    ViewCommand,
    Neighbors<ClassDescriptor>,
    OnFailureListener,
    OnSuccessListener<Any?>,
    OnCanceledListener,
    BreadcrumbSource,
    AnalyticsEventReceiver,
    SuccessContinuation<AppSettings?, Void>,
    MetadataLoader,
    InsetsListener,
    ContentInfoSource,
    InstanceProvider,
    QueryWrapper {
    /**
     * Returns the direct supertypes of `current` that are classes, each passed through the
     * ClassMapper held in `delegate`; a supertype whose classifier is not a ClassDescriptor is
     * dropped, so a class with one class supertype and one non-class classifier yields a
     * one-element list.
     */
    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        val supertypes = current.typeConstructor.supertypes
        val list = ArrayList<ClassDescriptor>()
        for (type in supertypes) {
            val classifier = type.constructor.declarationDescriptor
            // A null classifier gives a null `original`, which fails the ClassDescriptor cast
            // below and skips that supertype.
            val original = classifier?.original
            val classDescriptor = original as? ClassDescriptor
            var mapped: ClassDescriptor? = null
            if (classDescriptor != null) {
                // When mapClass returns null the unmapped descriptor is kept, so every class
                // supertype appears exactly once, mapped or not.
                mapped = (delegate as ClassMapper).mapClass(classDescriptor) ?: classDescriptor
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    override fun getClip(): ClipData {
        return (delegate as ContentInfo).clip
    }

    /**
     * Only when behavior.w(view) returns true is the view slid off by its full width, faded out
     * and handed to behavior.b; otherwise nothing changes and false is returned.
     */
    override fun perform(view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        val behavior = delegate as SwipeDismissBehavior<View>
        if (behavior.w(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.e
            // Worked cases for a view 300 px wide: direction 0 in RTL or direction 1 in LTR moves
            // it by -300; direction 0 in LTR, direction 1 in RTL or any other direction value
            // moves it by +300.
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            view.alpha = 0.0f
            val listener = behavior.b
            // A null listener is skipped, yet the method still returns true because the view has
            // already been moved and hidden.
            listener?.hideView(view)
            return true
        }
        return false
    }

    /**
     * `delegate` may be null when the constructor that takes a Context and Uri got no provider
     * client; the safe call then does nothing.
     */
    override fun close() {
        (delegate as ContentProviderClient?)?.release()
    }

    /**
     * Runs the loading on at most one worker thread named through NamedThreadFactory;
     * DispatchRunnable receives this holder, the callback and the executor itself.
     */
    override fun load(callback: LoaderCallback) {
        val threadFactory: ThreadFactory = NamedThreadFactory("EmojiCompatInitializer", 2)
        val executor = ThreadPoolExecutor(
            0,
            1 /* Number of threads to execute tasks. */,
            15L /* Keep alive time. */,
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            threadFactory
        )
        // allowCoreThreadTimeOut throws IllegalArgumentException for a non-positive keep-alive, so
        // the 15-second value above must stay greater than zero.
        executor.allowCoreThreadTimeOut(true)
        val finalExecutor = executor
        finalExecutor.execute(DispatchRunnable(this, callback, finalExecutor, 25))
    }

    /**
     * Constructors, getters and setters all route here too, so each of them becomes a FunctionImpl
     * bound to the DeclarationContainer in `delegate`.
     */
    override fun visitFunction(descriptor: FunctionDescriptor, data: Unit): Any {
        return FunctionImpl(delegate as DeclarationContainer, descriptor)
    }

    override fun approach(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onUpdate: DistanceCallback,
        continuation: ApproachContinuation
    ): Any? {
        // The decay starts from value 0 with the given fling velocity; the DecaySpec held in
        // `delegate` shapes it and onUpdate receives the distances.
        val result = SnapAnimations.animateDecay(
            scope,
            offset,
            AnimationStates.create(0.0f, velocity, 28),
            delegate as DecaySpec,
            onUpdate,
            continuation
        )
        // The suspension marker must be returned unchanged so the caller's coroutine resumes later
        // through `continuation`; casting it to AnimationResult would fail.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationResult
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val navigationView = delegate as NavigationView
        // The Rect is created on the first call only, and every call then overwrites it with the
        // current four insets.
        if (navigationView.b == null) {
            navigationView.b = Rect()
        }
        navigationView.b.set(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        )
        val presenter = navigationView.w
        val top = insets.top
        // The menu's top padding is recomputed only when the top inset changes: with top 48, an
        // empty header layout and insetTopEnabled true it becomes 48; with any header child or
        // insetTopEnabled false it becomes 0.
        if (presenter.topInset != top) {
            presenter.topInset = top
            val paddingTop = if (presenter.headerLayout.childCount > 0 || !presenter.insetTopEnabled) 0 else presenter.topInset
            val menuView = presenter.menuView
            menuView.setPadding(0, paddingTop, 0, menuView.paddingBottom)
        }
        val menuView = presenter.menuView
        // The bottom padding follows the bottom inset on every call, independent of the top-inset
        // check above.
        menuView.setPadding(0, menuView.paddingTop, 0, insets.bottom)
        ViewSupport.dispatchInsets(presenter.headerLayout, insets)
        val impl = insets.impl
        // Drawing is turned off when there are no system insets or navigationView.a is null, and
        // postInvalidateOnAnimation then requests a redraw for the new state.
        navigationView.setWillNotDraw(impl.systemInsets == Insets.NONE || navigationView.a == null)
        navigationView.postInvalidateOnAnimation()
        return impl.consumeInsets()
    }

    override fun getSource(): Int {
        return (delegate as ContentInfo).source
    }

    override fun visitConstructor(descriptor: ConstructorDescriptor, data: Unit): Any {
        return visitFunction(descriptor, data)
    }

    override fun visitProperty(descriptor: PropertyDescriptor, data: Unit): Any {
        // Counts the receivers: a member extension property has both a dispatch and an extension
        // receiver and gets 2, a top-level non-extension property gets 0.
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
            (if (descriptor.extensionReceiver != null) 1 else 0)
        val container = delegate as DeclarationContainer
        // `var` properties get the mutable wrapper of the same arity; for example a `val` with one
        // receiver becomes Property1Impl.
        if (descriptor.isVar) {
            return when (receiverCount) {
                0 -> MutableProperty0Impl(container, descriptor)
                1 -> MutableProperty1Impl(container, descriptor)
                2 -> MutableProperty2Impl(container, descriptor)
                else -> throw ReflectionInternalError("Unsupported property: $descriptor")
            }
        } else {
            return when (receiverCount) {
                0 -> Property0Impl(container, descriptor)
                1 -> Property1Impl(container, descriptor)
                2 -> Property2Impl(container, descriptor)
                else -> throw ReflectionInternalError("Unsupported property: $descriptor")
            }
        }
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        // Replacing `delegate` is what connects onEvent to the handler; passing null makes later
        // onEvent calls return without doing anything.
        delegate = handler
        // The debug line is written only when debug logging is enabled for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * The selection "query = ?" takes its value from selectionArgs; a null provider client gives
     * null, and a RemoteException is logged and also gives null, so callers must handle a null
     * Cursor.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor? {
        val client = delegate as ContentProviderClient? ?: return null
        return try {
            client.query(
                uri,
                projection,
                "query = ?",
                selectionArgs,
                null,
                null
            )
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun onEvent(event: Bundle?, origin: String?) {
        val handler = delegate as BreadcrumbHandler?
        if (handler == null) {
            return
        }

        try {
            // A null `event` throws NullPointerException here, which the JSONException handler
            // below does not catch; the result is the JSON from bundleToJson with a "$A$:" prefix.
            val eventJson = "\$A\$:" + bundleToJson(event!!, origin)
            val core = handler.core
            // The breadcrumb time is relative to the core's start: a start of 1000 ms and a
            // current time of 4500 ms give 3500.
            val timestamp = System.currentTimeMillis() - core.startTime
            core.workers.common.submit(BreadcrumbTask(core, timestamp, eventJson, 0))
        } catch (e: JSONException) {
            Log.w(
                "FirebaseCrashlytics",
                "Unable to serialize Firebase Analytics event to breadcrumb.",
                null as Throwable?
            )
        }
    }

    /**
     * onCanceled, onSuccess and onFailure for kinds other than 5 all count the same latch down, so
     * whichever outcome arrives first releases a thread waiting on a latch of count 1.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            5 -> {
                // Kind 5 reacts only to NetworkFailureException; any other failure is ignored and
                // the latch branch is not taken.
                if (e !is NetworkFailureException) return
                val logger = TokenRefresher.logger
                logger.log("Failure to refresh token; scheduling refresh after failure")
                val refresher = (delegate as RefreshHolder).refresher as TokenRefresher
                val delay = refresher.delaySeconds.toInt()
                // Doubles the delay up to 960 seconds; any other value restarts at 30 seconds.
                refresher.delaySeconds =
                    if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
                        if (delay != 960) 30L else 960L
                    } else {
                        2L * refresher.delaySeconds
                    }
                val currentTimeMillis = System.currentTimeMillis()
                // With a 60-second delay the next refresh time is now plus 60000 ms, the same
                // delay postDelayed uses below.
                refresher.nextRefreshMillis = refresher.delaySeconds * 1000L + currentTimeMillis
                logger.log("Scheduling refresh for " + refresher.nextRefreshMillis)
                refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000L)
            }
            else -> (delegate as CountDownLatch).countDown()
        }
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun visitGetter(descriptor: GetterDescriptor, data: Unit): Any {
        return visitFunction(descriptor, data)
    }

    override fun getFlags(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo {
        return delegate as ContentInfo
    }

    override fun visitSetter(descriptor: SetterDescriptor, data: Unit): Any {
        return visitFunction(descriptor, data)
    }

    /**
     * With null settings no cached reports are sent and the returned task still completes
     * successfully with null, so the startup chain does not fail.
     */
    override fun then(appSettings: AppSettings?): Task<Void> {
        if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return Tasks.forResult(null)
        }
        val controllerRef = delegate as ControllerRef
        // The controller is prepared before its report sender is used, and unsentReportsHandled is
        // completed only after sendCachedReports has been called.
        CrashController.prepare(controllerRef.controller as CrashController)
        val controller = controllerRef.controller as CrashController
        controller.reportSender.sendCachedReports(controller.appData.id, null)
        controller.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }

    fun hideView(view: View) {
        // A view without a parent keeps its visibility, but dispatchDismiss(0) runs in both cases.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (delegate as BottomBar).dispatchDismiss(0)
    }

    fun removeChildAt(childPosition: Int) {
        // getChildAt returns null for a position outside the attached children; removeViewAt still
        // runs in that case.
        val recyclerView: RecyclerView = (delegate as RecyclerView?)!!
        val child: View? = recyclerView.getChildAt(childPosition)
        if (child != null) {
            recyclerView.r(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(childPosition)
    }

    override fun provide(): Any {
        // Each call builds a new ServiceClient from the context of the holder's ContextSource.
        val context = ((delegate as ServiceHolder).source as ContextSource).context
        return ServiceClient(context)
    }

    constructor(container: DeclarationContainer) : this(container, 1)

    constructor(database: WorkDatabase_Impl) : this(database, 0) {
        EntityAdapter(database, 12)
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) : this(
        if (Build.VERSION.SDK_INT >= 25) {
            InputContentApi25(contentUri, description, linkUri)
        } else {
            InputContentBase(contentUri, description, linkUri)
        },
        20
    )

    /**
     * Kind 23 holds an AtomicInteger starting at 0, kind 25 an AtomicBoolean starting false, and
     * every other kind a CountDownLatch of count 1, which the task listeners above count down.
     */
    constructor(kind: Int) : this(
        when (kind) {
            23 -> AtomicInteger(0)
            25 -> AtomicBoolean(false)
            else -> CountDownLatch(1)
        },
        kind
    )

    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri),
        14
    )

    constructor(info: ContentInfo) : this(info, 18)

    companion object {
        @JvmStatic
        fun createCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): DispatchHolder {
            // Wraps the obtained accessibility collection-item info in a DispatchHolder of kind
            // 19.
            return DispatchHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected),
                19
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String?): String {
            val jsonObject = JSONObject()
            val parameters = JSONObject()
            // A key whose bundle value is null is left out, because JSONObject.put with a null
            // value removes the key rather than storing null.
            for (key in bundle.keySet()) {
                parameters.put(key, bundle[key])
            }
            // A null name likewise leaves out "name"; a NaN or infinite number in the bundle makes
            // put throw JSONException, which onEvent catches.
            jsonObject.put("name", name)
            jsonObject.put("parameters", parameters)
            return jsonObject.toString()
        }

    }
}

/**
 * DispatchHolder's credits-banner listener (dashboard.CreditsListener): no DispatchHolder is ever
 * handed on as one, so these members are reached by nothing; kept aside, out of the build.
 */
abstract class DispatchHolderUnusedListener(@JvmField var delegate: Any?, @JvmField val kind: Int) :
    CreditsListener {

    /**
     * Forwards straight to the DashboardActivity held in `delegate`.
     */
    override fun onPrimaryAction() {
        (delegate as DashboardActivity).performPrimaryAction()
    }

    override fun onBuyCreditsClicked() {
        val activity = delegate as DashboardActivity
        // The click is logged before navigating, with no extra parameters, so the event is
        // recorded even if navigation fails.
        EventLogger.logEvent(
            activity,
            AnalyticsEvent.BUY_CREDITS_CLICKED,
            null)
        activity.navigateTo(Screen.MANAGE_CREDIT_TRANSACTION_HISTORY)
    }
}
