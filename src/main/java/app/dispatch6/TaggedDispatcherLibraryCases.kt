/*
 * Wraps one object in `target` and uses an integer `kind` to say what that object is, so that one
 * class can answer many different callbacks. Each constructor builds or stores the object for its
 * kind, and each method casts `target` back to the type its case expects. The cases are: loading a
 * stored sign-in account and its options, starting a background token refresher, picking an insets
 * controller, applying window insets to a coordinator or window delegate, reporting list layout
 * bounds, mapping points through a matrix, keeping per-token event state, turning pointer events
 * into changes, and rating image formats. A method must only be called on an instance built for
 * its case, because a different `target` type makes the cast throw. The companion object keeps one
 * shared instance, which is created lazily.
 */
package app.dispatch6

import media.FlagSetBuilder
import media.MimeTypeCheck
import media.TrackFormat

import shared.ClickNoOp
import app.receiver.EncryptionKey
import shared.FragmentWrapper

import platform.DeviceInfo

import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerState

import audio.ContactDetailsEntryPoint
import audio.DispatchTask

import jobs.Activatable
import app.callbacks.PostJobResult

import layout.FocusableView

import input.EventBatch

import eventstate.PendingEventsState
import eventstate.TokenAppPair

import recycler.BoundsCallback
import recycler.ItemLayoutParams

import insets.CandidateStatusCoroutine
import insets.InsetsBuilder
import insets.InsetsBuilderApi29
import insets.InsetsBuilderApi30
import insets.InsetsBuilderLegacy
import insets.InsetsControllerApi30
import insets.InsetsDispatch
import insets.InsetsSnapshot
import insets.RootInsetsReader

import graphics.EdgeInsets

import app.credits.sheets.HiltBottomSheetFragment

import delegate.WindowDelegate

import viewutil.FitWindowsApi29
import viewutil.FitWindowsHelper

import app.util5.AppUtils

import transform.MatrixMath

import geometry.OffsetMath

import collection.FloatPacking
import collection.LongKeyedMap

import offset.PackedOffset

import app.user.prefs.AnalyticsEvent

import dashboard.DashboardSection

import app.ui.credits.CommonUtils

import navigation.FragmentExt

import callbacks.TaggedCallback

import observers.ObserverAdapter

import support.SupportFlags

import logging.MediaLog

import coordinator.ChildLayoutParams

import androidx.core.content.ContextCompat as ColorResources
import attribution.AttributionLookup

import api.ApiInterface

import app.bridge.TaggedHolder

import controllers.LegacyInsetsController

import appcore.AppInstance

import auth.RefreshListener
import auth.TokenRefreshScheduler

import tasks.RefreshRunnable

import mapping.PointMapper

import actions.ActionHandler

import app.ui2.DialogActions

import app.ui.text.UpdateListener

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment

import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.firebase_auth_api.zzg
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment

import java.lang.ref.WeakReference

import org.json.JSONException

/**
 * Cases of TaggedDispatcher that only library internals reach (the real library does this work);
 * kept aside, out of the build. They come from Google Sign-In's storage, Firebase Auth's token
 * refresher, AppCompat's window insets and status guard, CoordinatorLayout, RecyclerView's
 * layout-manager bounds, Compose pointer input and matrix math, the Facebook SDK's app-event
 * store, media3's image renderer and audio sink, and androidx.paging's page fetcher (kind 14).
 * Kind 2 (the API holder) stays in TaggedDispatcher; the DashboardActivity and
 * UserDashboardFragment members are built by no caller in the app.
 */
class TaggedDispatcherLibraryCases(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : ClickNoOp, CandidateStatusCoroutine, PointMapper,
    Activatable, BoundsCallback, ActionHandler,
    com.google.android.gms.common.internal.e_2, DialogActions, UpdateListener {
    /**
     * Leaves `kind` at 0 and keeps the shared store as `target`, so that `clearStore` can cast it
     * back later. The store is loaded before any `get`, so the reads see saved values. Options are
     * looked up only when a default account string is present. An empty or missing account string
     * skips the lookup entirely.
     */
    constructor(context:Context):this(null,0){
        val dispatcher = SignInStore.getInstance(context)
        target = dispatcher
        dispatcher.load()
        val serializedGoogleSignInAccountAsString = dispatcher.get("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(serializedGoogleSignInAccountAsString)) {
            // The options key is built from the serialized account itself, so each stored account
            // has its own options entry.
            val savedOptionsKey = SignInStore.key(
                "googleSignInOptions", serializedGoogleSignInAccountAsString
            )
            val serializedOptions = dispatcher.get(savedOptionsKey)
            if (serializedOptions != null) {
                try {
                    // The parsed options are not kept, and a `JSONException` is swallowed. The
                    // constructor therefore finishes the same way whether or not the stored
                    // options parse.
                    GoogleSignInOptions.o(serializedOptions)
                } catch (e: JSONException) {
                    // Stored options that fail to parse are ignored.
                }
            }
        }
    }



    /** Konstruktor genérico para clases vacías y colecciones  */
    constructor(kind:Int): this(null,kind){
        // Only kinds 4, 9, 10, 13 and 16 get a fresh, empty `target`; any other kind leaves it
        // null. Kind 16's map is what the event-state methods cast to, kind 9's `LongKeyedMap` is
        // what `produce` reads, and kind 4's builder is what `selectOrClear` uses.
        when (kind){
            4 -> this.target= FlagSetBuilder(0)
            9 -> this.target = LongKeyedMap(null)
            10 -> this.target = HashSet<Any>()
            13 -> this.target= TaggedHolder(21)
            16 -> this.target = HashMap<Any,Any>()
            else ->{}
        }
    }

    /**
     * Uses kind 19. On API 30 and above the controller also gets `hostView` set to the same view;
     * below 30 the legacy controller takes the view in its constructor. The view may be null.
     */
    constructor(view: View?) : this(null,19) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsControllerApi30(view)
            controller.hostView = view
            target= controller
        }else{
            target= LegacyInsetsController(view)
        }
    }

    /**
     * Uses kind 8. `ensureActive` runs before any setup and again before `app.name` is read.
     */
    constructor(app: AppInstance): this(null,8){
        app.ensureActive()
        val tokenRefresher = TokenRefreshScheduler()
        TokenRefreshScheduler.LOG.verbose("Initializing TokenRefresher", *arrayOf<Any>())
        // `HandlerThread.getLooper` returns null for a thread that has not started, so `start`
        // must run before the looper is handed to the handler.
        val handlerThread = HandlerThread("TokenRefresher", Process.THREAD_PRIORITY_BACKGROUND)
        handlerThread.start()
        tokenRefresher.handler = zzg(handlerThread.looper)
        app.ensureActive()
        tokenRefresher.refreshTask = RefreshRunnable(tokenRefresher, app.name)
        target = tokenRefresher
        // `target` is already the refresher when the listener is built with `this`, so the
        // listener sees the finished scheduler.
        com.google.android.gms.common.api.internal.c_2.b(app.context.applicationContext as Application)
        com.google.android.gms.common.api.internal.c_2.e.a(RefreshListener(this, 0))
    }

    /**
     * Uses kind 14 and keeps `recruiter` as `target`; `activate` casts it back to `PostJobResult`.
     */
    constructor(recruiter: PostJobResult?, retryEventBus: EventBatch) : this(recruiter, 14)

    /**
     * Subtracting `leftMargin` extends the child's start edge to include its margin. `childEnd`
     * mirrors this by adding `rightMargin`, so bounds checks cover the whole decorated item.
     */
    override fun childStart(view: View): Int {
        val lp = view.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a_2.L(view) - lp.leftMargin
    }

    /** Aplica una transformación a un punto X/Y  */
    override fun transformPoint( pre_x: Float, pre_y: Float): Long {
        // `target` must be a `FloatArray` holding the matrix. The point is packed with
        // `OffsetMath`, mapped, then unpacked from `PackedOffset` form and repacked with
        // `FloatPacking`. The returned `Long` therefore uses `FloatPacking`'s layout, not
        // `PackedOffset`'s.
        val matrix = target as FloatArray
        val result = MatrixMath.mapPoint(OffsetMath.pack( pre_x, pre_y ), matrix)

        return FloatPacking.pack(PackedOffset.x(result), PackedOffset.y(result))
    }

    /**
     * Publishes `true` on the retry flag of the kind-14 `PostJobResult`.
     */
    override fun activate() {
        (target as PostJobResult).retryFlag.publish(true)
    }

    /**
     * When `isSelect` is true, `pos` is added to the kind-4 builder; when it is false, the builder
     * is left as it was.
     */
    fun selectOrClear(pos:Int,isSelect:Boolean){
        val builder = target as FlagSetBuilder
        if(isSelect){
            builder.add(pos)
        }
    }

    override fun onConfirm() {

    }
    /**
     * The left padding is the start edge of the area children may occupy; `parentEnd` gives the
     * matching end edge.
     */
    override fun parentStart(): Int {
        return (target as androidx.recyclerview.widget.a_2).paddingLeft
    }
    @Synchronized
    fun getState(accessTokenAppIdPair: TokenAppPair): PendingEventsState? {
        return (target as HashMap<*, *>)[accessTokenAppIdPair] as PendingEventsState?
    }

    /**
     * Kind 7 treats `target` as a `CoordinatorLayout`; every other kind treats it as a
     * `WindowDelegate` that manages the status guard view.
     */
    override fun onApplyInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot {
        when (kind) {
            7 -> {
                val layout = target as CoordinatorLayout
                // When the insets equal the ones already stored, they are returned unchanged and
                // no relayout is requested.
                if (layout.J != insets) {
                    layout.J = insets
                    val hasTopInset = insets.top() > 0
                    // The layout draws only when there is a top inset or a background. For
                    // example, top 0 with no background sets `willNotDraw` to true.
                    layout.K = hasTopInset
                    layout.setWillNotDraw(!hasTopInset && layout.background == null)
                    var applied = insets
                    // Insets that are already consumed skip the child loop, but they are still
                    // stored and still trigger a relayout.
                    if (!applied.impl.isConsumed()) {
                        val childCount = layout.childCount
                        for (i in 0 until childCount) {
                            val child = layout.getChildAt(i)
                            // Only children that fit system windows and have a behavior take part.
                            // Each behavior receives the insets left by the one before it, and the
                            // loop stops as soon as a behavior consumes them.
                            val behavior = if (child.fitsSystemWindows) (child.layoutParams as ChildLayoutParams).behavior else null
                            if (behavior != null) {
                                // Each fitting child's behavior gets what the ones before it left.
                                applied = behavior.onApplyWindowInsets(layout, child, applied)
                                if (applied.impl.isConsumed()) {
                                    break
                                }
                            }
                        }
                    }
                    layout.requestLayout()
                    return applied
                }
                return insets
            }
            else -> {
                // Sizes and colors the status guard to match the action mode view's margins. The
                // top inset may be reported as 0, and the possibly rebuilt insets are then applied
                // to `v`.
                var nativeInsets = insets
                val dispatcher = target as WindowDelegate
                var currentInsetTop = nativeInsets.top()
                var updateBottomPadding = false
                var hideStatusBarForeground: Boolean
                val realStatusBar = dispatcher.actionModeView
                // Without an action mode view, or when its params have no margins, the guard is
                // simply hidden and the insets are left alone.
                if (realStatusBar != null && realStatusBar.layoutParams is ViewGroup.MarginLayoutParams) {
                    val lp = realStatusBar.layoutParams as ViewGroup.MarginLayoutParams
                    if (realStatusBar.isShown) {
                        // The two rects are created once, on first use, and reused on later calls
                        // so this path does not allocate each time.
                        if (dispatcher.tempRect1 == null) {
                            dispatcher.tempRect1 = Rect()
                            dispatcher.tempRect2 = Rect()
                        }
                        val tempRect = dispatcher.tempRect1
                        val tempBounds = dispatcher.tempRect2
                        // `tempRect` starts as the incoming insets. After the fit computation, its
                        // top, left and right values become the action mode view's margins.
                        tempRect.set(
                            nativeInsets.left(),
                            nativeInsets.top(),
                            nativeInsets.right(),
                            nativeInsets.bottom()
                        )
                        val coordinatorLayout = dispatcher.subDecor
                        if (Build.VERSION.SDK_INT >= 29) {
                            FitWindowsApi29.compute(coordinatorLayout, tempRect, tempBounds)
                        } else {
                            // Older platforms: View.computeFitSystemWindows is looked up once via reflection.
                            if (!FitWindowsHelper.initialized) {
                                // The flag is set before the lookup, so a method that cannot be
                                // found is never looked up again and the helper stays null.
                                FitWindowsHelper.initialized = true
                                try {
                                    FitWindowsHelper.computeMethod = View::class.java
                                        .getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                                    // The reflected method is made accessible so that `invoke`
                                    // does not fail on an access check.
                                    if (!FitWindowsHelper.computeMethod.isAccessible) {
                                        FitWindowsHelper.computeMethod.isAccessible = true
                                    }
                                } catch (e: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val computeMethod = FitWindowsHelper.computeMethod
                            if (computeMethod != null) {
                                try {
                                    // If the call fails, the failure is only logged and `tempRect`
                                    // keeps the values it held before the call.
                                    computeMethod.invoke(coordinatorLayout, tempRect, tempBounds)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        val topInset = tempRect.top
                        val leftInset = tempRect.left
                        val rightInset = tempRect.right
                        val current = dispatcher.subDecor
                        // When no root insets can be read, the guard's side margins fall back to
                        // 0.
                        val windowInsetsCompat = RootInsetsReader.read(current)
                        val leftInset2 = windowInsetsCompat?.left() ?: 0
                        val rightInset2 = windowInsetsCompat?.right() ?: 0
                        // Despite its name, this flag records whether any of the three margins
                        // changed. Only then are the margins rewritten and the params set again
                        // below.
                        updateBottomPadding = (lp.topMargin != topInset
                                || lp.leftMargin != leftInset
                                || lp.rightMargin != rightInset)
                        if (updateBottomPadding) {
                            lp.topMargin = topInset
                            lp.leftMargin = leftInset
                            lp.rightMargin = rightInset
                        }
                        val ctx = dispatcher.context
                        // The guard is created once, on the first call with a positive top inset.
                        // It starts out `GONE`, is as tall as the top margin, sits at the top-left
                        // inside the root's side insets, and is added last (index -1).
                        if (topInset > 0 && dispatcher.statusGuard == null) {
                            val newGuard = View(ctx)
                            dispatcher.statusGuard = newGuard
                            newGuard.visibility = View.GONE
                            val statusBarForegroundLayoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                lp.topMargin, Gravity.TOP or Gravity.LEFT
                            )
                            statusBarForegroundLayoutParams.leftMargin = leftInset2
                            statusBarForegroundLayoutParams.rightMargin = rightInset2
                            (dispatcher.subDecor).addView(
                                dispatcher.statusGuard,
                                -1,
                                statusBarForegroundLayoutParams
                            )
                        } else {
                            // An existing guard gets new params only when its height or side
                            // margins differ, which avoids needless layout passes.
                            val existingGuard = dispatcher.statusGuard
                            if (existingGuard != null) {
                                val lp2 = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                                if (lp2.height != lp.topMargin || lp2.leftMargin != leftInset2 || lp2.rightMargin != rightInset2) {
                                    lp2.height = lp.topMargin
                                    lp2.leftMargin = leftInset2
                                    lp2.rightMargin = rightInset2
                                    dispatcher.statusGuard.layoutParams = lp2
                                }
                            }
                        }
                        val guard = dispatcher.statusGuard
                        // The guard counts as shown whenever it exists, even when the current top
                        // inset is 0.
                        hideStatusBarForeground = guard != null
                        // The color is chosen only while the guard is not yet visible, so it is
                        // set when the guard goes from hidden to shown.
                        if (hideStatusBarForeground && guard.visibility != View.VISIBLE) {
                            val coloredGuard = dispatcher.statusGuard
                            // 0x2000: light status bar requested by the window
                            coloredGuard.setBackgroundColor(
                                if ((coloredGuard.windowSystemUiVisibility and 0x2000) != 0) ColorResources.getColor(
                                    ctx, R.color.mtrl_scrim_color
                                ) else ColorResources.getColor(
                                    ctx, R.color.design_default_color_background
                                )
                            )
                        }
                        // When action mode does not overlay the content and the guard is shown,
                        // the top inset becomes 0. For example, insets (0, 63, 0, 48) are rebuilt
                        // as (0, 0, 0, 48).
                        if (!dispatcher.overlayActionMode && hideStatusBarForeground) {
                            currentInsetTop = 0
                        }
                    } else {
                        // While the action mode view is hidden, a nonzero top margin is reset to 0
                        // and the guard stays hidden.
                        if (lp.topMargin != 0) {
                            updateBottomPadding = true
                            lp.topMargin = 0
                        }
                        hideStatusBarForeground = false
                    }
                    if (updateBottomPadding) {
                        realStatusBar.layoutParams = lp
                    }
                } else {
                    hideStatusBarForeground = false
                }

                val statusGuard = dispatcher.statusGuard
                if (statusGuard != null)
                    // The guard's visibility is set once, after every branch above has decided
                    // `hideStatusBarForeground`.
                    statusGuard.visibility = if (hideStatusBarForeground) View.VISIBLE else View.GONE
                // The insets are rebuilt only when the top value changed. The builder is picked by
                // API level, and only the top of the system insets is replaced.
                if (currentInsetTop != nativeInsets.top()) {
                    var builder: InsetsBuilder
                    if (Build.VERSION.SDK_INT >= 30) {
                        builder = InsetsBuilderApi30(nativeInsets)
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        builder = InsetsBuilderApi29(nativeInsets)
                    } else {
                        builder = InsetsBuilderLegacy(nativeInsets)
                    }
                    builder.setSystemInsets(
                        EdgeInsets.of(
                            nativeInsets.left(), currentInsetTop, nativeInsets.right(),
                            nativeInsets.bottom()
                        )
                    )
                    nativeInsets = builder.build()
                }

                // When no platform `WindowInsets` can be produced, the computed snapshot is
                // returned without being applied to `v`.
                val windowInsets = nativeInsets.toWindowInsets()
                if (windowInsets != null) {
                    val consumed = InsetsDispatch.applyTo(v, windowInsets)
                    // A new snapshot is built only when applying the insets to `v` returned a
                    // different object.
                    if (consumed != windowInsets) {
                        nativeInsets = InsetsSnapshot.fromWindowInsets(v, consumed)
                    }
                }

                return nativeInsets
            }
        }
    }

    /* Show loading dialog */
    override fun updateEmail(value: Any?) {
        // `value` must be a String and `target` the `DashboardActivity`. The dialog is shown only
        // when a fragment manager exists, but the update runs either way, and its result is
        // observed with the activity as owner.
        val email = value as String
        (target as DashboardActivity).apply {
            val fm: FragmentManager? = supportFragmentManager
            val updatePhoneCallProgressDialog: DialogFragment = HiltBottomSheetFragment()
            if (fm != null) {
                updatePhoneCallProgressDialog.show(
                    fm,
                    "ProgressDialogFragment"
                )
            }
            // The callback holds the dialog only through this weak reference, so a pending result
            // does not keep the dialog alive.
            val weakReference: WeakReference<DialogFragment> =
                WeakReference(updatePhoneCallProgressDialog)

            val result = viewModel().updateEmail(email)
            val callback = TaggedCallback(weakReference, this, 9)
            result.e(this, ObserverAdapter(callback, 22))
        }
    }

    /**
     * Mirrors `parentStart`: the end edge is the manager's `J` less its right padding.
     */
    override fun parentEnd(): Int {
        val manager = target as androidx.recyclerview.widget.a_2
        return manager.J - manager.paddingRight
    }

    /**
     * The click is always tracked. The section opens only when the fragment's dashboard activity
     * is found; otherwise nothing else happens.
     */
    override fun invoked() {
        val event = AnalyticsEvent.BUY_CREDITS_CLICKED
        val fragment = target as UserDashboardFragment
        CommonUtils.trackFragmentEvent(fragment, event, null)
        FragmentExt.dashboardActivity(fragment)
            ?.openSection(DashboardSection.CMP)
    }
    /**
     * Adds up the event counts of every stored state, and returns 0 for an empty map. For example,
     * states holding 3 and 5 events give 8.
     */
    @Synchronized
    fun totalEventCount(): Int{
        var result = 0
        for(tokenState in (target as HashMap<*, *>).values){
            result+=(tokenState as PendingEventsState).eventCount()
        }
        return result
    }

    override fun childAt(viewIndex: Int): View {
        return (target as androidx.recyclerview.widget.a_2).F(viewIndex)
    }

    /**
     * An existing state is returned and put back under the same key. A missing one is created only
     * when attribution identifiers exist for the app context; otherwise the method returns null
     * and the map is unchanged.
     */
    @Synchronized
    fun getOrCreateState(accessTokenAppId: TokenAppPair): PendingEventsState? {
        val currentTokenStates = target as HashMap<TokenAppPair, PendingEventsState>
        var tokenState: PendingEventsState? = currentTokenStates[accessTokenAppId]
        if (tokenState == null) {
            val context = FacebookSdk.getApplicationContext()
            val accessToken = AttributionLookup.identifiersFor(context)
            if (accessToken != null) {
                tokenState = PendingEventsState(accessToken, AppUtils.deviceGuid(context))
            }
        }
        if (tokenState == null) {
            return null
        }
        currentTokenStates.put(accessTokenAppId, tokenState)
        return tokenState
    }

    /**
     * Returns the map's live key set, so later puts show up in it.
     */
    @Synchronized
    fun tokenPairs(): Set<TokenAppPair> {
        return (target as HashMap<TokenAppPair, PendingEventsState>).keys
    }

    override fun childEnd(view: View): Int {
        val lp = view.layoutParams as ItemLayoutParams
        return  androidx.recyclerview.widget.a_2.O(view) + lp.rightMargin
    }

    /**
     * The error is logged first. It is then posted to the dispatcher's handler, so listeners hear
     * about it on that handler's thread; with no handler, only the log entry remains.
     */
    fun onAudioSinkError(error: Exception?) {
        MediaLog.error(
            "MediaCodecAudioRenderer",
            "Audio sink error",
            error
        )
        val eventDispatcher = (target as ContactDetailsEntryPoint).eventDispatcher
        val handler = eventDispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchTask(eventDispatcher, error, 6))
        }
    }

    /**
     * `target` must be the kind-9 `LongKeyedMap` of earlier pointer states, keyed by pointer id.
     * Each event becomes a change that pairs its current values with the previous ones, and the
     * result bundles all changes with the batch.
     */
    fun produce(status: EventBatch, statuses: FocusableView): EncryptionKey {
        val pointers = status.events as ArrayList<*>
        val timeline = LongKeyedMap(
            pointers.size
        )
        val size = pointers.size
        for (i in 0 until size) {
            val track = pointers[i] as PointerEventData
            val id = track.id
            val previousStates = target as LongKeyedMap
            val streamStatus = previousStates.get(id) as PointerState?
            val startTimeUs: Long
            val durationUs:Long
            val isRepeatedAnchor: Boolean
            // A pointer seen for the first time uses its own time and position as its previous
            // values, and counts as previously up.
            if (streamStatus == null) {
                startTimeUs = track.time
                durationUs = track.position
                isRepeatedAnchor=false
            } else {
                // The stored position is in screen coordinates, so it is converted to the view's
                // local coordinates before it is used as the previous position.
                durationUs = statuses.screenToLocal(streamStatus.screenPosition)
                startTimeUs = streamStatus.time
                isRepeatedAnchor = streamStatus.down
            }
            val manifestFormatInfo = PointerChange(
                track.id,
                track.time,
                track.position,
                track.down,
                track.pressure,
                startTimeUs,
                durationUs,
                isRepeatedAnchor,
                track.type,
                track.history,
                track.scrollDelta,
                track.origin
            )
            // Arguments go value first, then key: each change is stored under its pointer id.
            timeline.put(
                manifestFormatInfo,
                track.id
            )
            val streamStatus2 = track.id
            val isShuffleModeEnabled = track.down
            // A pointer that is down saves its state for the next batch. A pointer that is up has
            // its state removed, so its next press starts from scratch.
            if (isShuffleModeEnabled) {
                val sliceUs = track.time
                val ptsToOverride = track.screenPosition
                val streamAnchor = PointerState(
                    sliceUs,
                    ptsToOverride, isShuffleModeEnabled
                )
                previousStates.put(streamAnchor, streamStatus2)
            } else {
                previousStates.remove(streamStatus2)
            }
        }
        return EncryptionKey(timeline, status)
    }

    /**
     * A missing or non-image MIME type gives `create(0, 0, 0, 0)`. JPEG, WebP, BMP and PNG always
     * give 4. AVIF gives 4 from SDK 34, and HEIC/HEIF give 4 from SDK 26. Any other image type, or
     * an SDK too old for its format, falls through to 1. For example, "image/avif" on SDK 33 gives
     * 1, and "video/mp4" gives 0.
     */
    fun getImageFormatSupport(approximateFormat: TrackFormat): Int {
        val sampleMimeType = approximateFormat.mimeType
        if (sampleMimeType == null || !MimeTypeCheck.isImage(sampleMimeType)) {
            return SupportFlags.create(
                0, 0, 0, 0
            )
        }
        val sdkInt = DeviceInfo.sdkInt
        when (sampleMimeType) {
            "image/jpeg", "image/webp", "image/bmp", "image/png" -> return SupportFlags.create(
                4, 0, 0, 0
            )

            "image/avif" -> if (sdkInt >= 34) {
                return SupportFlags.create(4, 0, 0, 0)
            }
            "image/heic", "image/heif" -> if (sdkInt >= 26) {
                return SupportFlags.create(4, 0, 0, 0)
            }
        }
        return SupportFlags.create(
            1, 0, 0, 0
        )
    }

    /**
     * Only kind 5 appends its fragment; every other kind prints the default form.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> super.toString() + "{fragment=" + (target as FragmentWrapper?) + "}"
            else -> super.toString()
        }
    }
    /**
     * Holds both this object's monitor and the store's own lock, so the clear cannot overlap other
     * holders of either. The `finally` block releases the store lock even when the edit throws.
     */
    @Synchronized
    fun clearStore() {
        val store = target as SignInStore
        val lock = store.lock
        lock.lock()
        try {
            store.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }
    companion object {
        /**
         * The one shared instance, filled in by `getInstance`.
         */
        @JvmField
        var instance: TaggedDispatcher? = null

        /**
         * Synchronized on the companion, so concurrent first calls still create only one instance.
         * Later calls return that instance and ignore their context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context:Context):TaggedDispatcher{

            if(instance==null){
                instance= TaggedDispatcher(context)
            }
            return instance!!
        }

        /**
         * Passes the application context, so the cached instance is created from a context that
         * lives as long as the process.
         */
        @JvmStatic
        @Synchronized
        fun getInstanceFromContext(context:Context): TaggedDispatcher{
            return getInstance(context.applicationContext)
        }
    }
}
