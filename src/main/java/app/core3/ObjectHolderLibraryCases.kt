/*
 * Gathers many unrelated callback roles into one class: each instance carries an untyped target
 * and an integer kind, and most methods cast target to the one type they expect, so a method works
 * only on an instance built with the matching constructor or kind. The constructors fix kind and
 * target: a service request (26), an API response (20), a class loader (8), a settings copy (12)
 * or a provider chain (29). The kind-only constructor stores a byte buffer for 13, a ByteString
 * stack for 24 and nothing for 7, and builds a JSON options object for any other kind. The
 * cache-file methods share one directory, since findCachedFile and writeCacheFile both build names
 * through cacheFileName under getNetworkCacheDir. pushBalanced recurses over rope pieces into the
 * shared stack, and parseId3Metadata reuses the shared ten-byte header buffer on every pass of its
 * loop.
 */
package app.core3

import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import extensions.FragmentExtensions
import observers.EmailUpdateHandler
import androidx.fragment.app.DialogFragment
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import java.lang.ref.WeakReference

import adapters.ResponseManagerAdapter
import adapters.UpdateCallback
import analytics.EventFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import Bb.RetryPolicy
import arrayvisitors.ArrayElementVisitor
import bindings.AccountOptionsBinding
import bridges.AnalyticsBridge
import bridges.BridgeProvider
import bytestrings.ByteString
import bytestrings.RopeByteString
import caching.CacheEditor
import caching.CacheEditorImpl
import caching.FragmentInfo
import callbacks.ValueCallback
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationView
import com.lanletra.recruiter.utils.JHDrawerLayout
import compat.CompatDelegate
import components.AppComponent
import components.ComponentProvider
import connector.ConnectorHandle
import constants.ClassLiteral
import continuations.ContinuationFrame
import crypto.CryptoSettings
import diskcache.DiskCache
import diskcache.DiskCacheEntry
import diskcache.SnapshotWrapper
import display.DisplayListener
import drawer.DrawerContainer
import eventlisteners.AnalyticsEventListener
import extractor.ExtractorInput
import factories.ClientFactory
import finders.KotlinClassResult
import flowops.FlowUtils
import flowops.ResultFlow
import app.flow.WrappedFlow
import gmsclient.ResultCallbackStub
import gmsclient.ServiceApi
import gmsclient.ServiceClient
import gmsclient.ServiceProxy
import gmsclient.ServiceRequest
import graphics.ColorUtils
import graphics.GenericOutline
import graphics.GraphicsPath
import graphics.OutlineShape
import helpers.HelperFunctions
import app.dashboard3.ValueHolder
import id3.FramePredicate
import id3.Id3Decoder
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Stack
import java.util.UUID
import jvmversions.MetadataVersion
import limits.LimitFragment
import app.util.MapUtils
import media.MediaIds
import menus.MenuCallback
import menus.MenuModel
import menus.MenuPresenterCallback
import metadata.MediaMetadata
import modules.ContextModule
import names.ClassIdentifier
import names.SimpleName
import navigation.ActivityDestination
import navigation.NavigationController
import navigation.NavigationDestination
import navigation.NavigationOptions
import navigation.StartNodeStep
import navsetup.NavigationItemHandler
import networking.NetworkFetcher
import org.json.JSONException
import org.json.JSONObject
import parsing.ParsableBytes
import playback.SessionHandle
import providers.Providers
import requests.FetchBlock
import responses.ApiResponse
import schedulers.DispatcherContexts
import sequences.SequenceBuilders
import sequences.SequenceTerminals
import sessions.SessionError
import sessions.SessionEventDispatcher
import settings.SettingsSnapshot
import support.SupportFunctions
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import videoframes.DisplayHelper
import viewutils.StateListener
import app.ui.text.setGone
import app.ui.text.show
import visitors.AnnotationArgumentVisitor
import visitors.AnnotationArrayVisitor

/**
 * Cases of ObjectHolder that only library internals reach (the real library does this work);
 * kept aside, out of the build. They come from Google Play services' API calls, Dagger provider
 * wiring, AppCompat menus, Material NavigationView and NavigationUI, RecyclerView's list-update
 * callback, media3's ID3 peeking, Lottie's network cache, the Firebase analytics connector,
 * protobuf's rope balancing, Compose outlines, kotlin-reflect's class finder and a YouTube
 * player's options. Kinds 1, 22 and 27 and the preference accessors stay in ObjectHolder;
 * LimitFragment's visibility switch and the SolroBexFragment email case are built by no caller in
 * the app.
 */
class ObjectHolderLibraryCases(
    var target: Any?,
    val kind: Int
) :
    SessionHandle, CacheEditor, StateListener, DisplayHelper, OutlineShape, UpdateCallback, AnalyticsEventListener,
    ValueCallback, MenuCallback, AnnotationArgumentVisitor, MenuPresenterCallback, RemoteCall<Any, Any> {

    /**
     * Only the request is kept, as target, and owner is dropped; accept later casts target back to
     * ServiceRequest.
     */
    constructor(owner: ServiceApi, request: ServiceRequest) : this(request, 26)

    /**
     * Kind is already 29 when this body runs, and target starts null until the last line replaces
     * it.
     */
    constructor(component: AppComponent) : this(null, 29) {
        // Each cached provider wraps the ones before it, so the chain has to be built in this
        // order; the final ValueHolder provider becomes the target.
        val provider = ComponentProvider(component, 0)
        val contextProvider = Providers.cached(ContextModule(provider))
        val clientProvider = Providers.cached(ClientFactory(10, provider, contextProvider))
        val bridgeProvider = Providers.cached(BridgeProvider(provider, 28))
        val optionsProvider = Providers.cached(AccountOptionsBinding(clientProvider, bridgeProvider, provider, 11))
        target = Providers.cached(ValueHolder(optionsProvider, 2))
    }

    constructor(response: ApiResponse) : this(response, 20)

    /**
     * The secondary constructor has already set kind, so this when only chooses what to store in
     * target.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            7 -> {
            }
            // The buffer holds exactly one ten-byte ID3 header, which parseId3Metadata peeks into
            // on each pass.
            13 -> target = ParsableBytes(10)
            // This empty stack is the working state that pushBalanced fills.
            24 -> target = Stack<ByteString>()
            else -> {
                // Player parameters for the embedded YouTube player
                val json = JSONObject()
                // Target must hold the JSON object before the first addOption call, because
                // addOption casts target to JSONObject.
                target = json
                // Each addOption puts an integer under its key; a later call with the same key
                // would replace the earlier value.
                addOption(0, "autoplay")
                addOption(0, "mute")
                addOption(0, "controls")
                addOption(1, "enablejsapi")
                addOption(0, "fs")
                // Origin is a string, so it goes straight into the JSON object instead of through
                // the integer-only addOption, with the same wrapping of JSONException.
                try {
                    json.put("origin", "https://www.youtube.com")
                } catch (_: JSONException) {
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }
                addOption(0, "rel")
                addOption(0, "showinfo")
                addOption(3, "iv_load_policy")
                addOption(1, "modestbranding")
                addOption(0, "cc_load_policy")
            }
        }
    }

    constructor(classLoader: ClassLoader) : this(classLoader, 8)


    constructor(settings: SettingsSnapshot) : this(MapUtils.copyOf(settings.values), 12)

    fun getAnimationCache(): CryptoSettings? = null

    fun onSessionStarted(session: SessionEventDispatcher) { }

    /**
     * Throws ClassCastException unless target holds a SessionError.
     */
    fun getConfig(): SessionError = target as SessionError

    /**
     * FetchBlock is bound to this holder and wrapped as a flow, a RetryPolicy(3, 10) is layered
     * on, the flow runs on the IO dispatcher, and the first emitted value is returned through the
     * continuation.
     */
    fun collectFlow(continuation: ContinuationFrame): Any? {
        val w = FetchBlock(this, null)
        val j = WrappedFlow(w)
        val h = RetryPolicy(3, 10, null)
        val p = ResultFlow(j, h)
        val r = FlowUtils.flowOn(p, DispatcherContexts.io)
        return FlowUtils.first(r, continuation)
    }

    /**
     * Always reports the nil UUID.
     */
    fun getInstallId(): UUID = MediaIds.nilUuid

    fun getSchemaVersion(): Int = 1

    /**
     * States below 3 show linearLayout2 and hide textView1MoreThan, and 3 or above does the
     * reverse; for example, state 2 shows the layout and state 3 shows the text.
     */
    fun updateViewVisibility(state: Int) {
        val h = target as LimitFragment
        if (state < 3) {
            val b1 = h.binding!!
            val g1 = b1.linearLayout2
            (g1 as LinearLayout).show()
            val b2 = h.binding!!
            val i1 = b2.textView1MoreThan
            (i1 as TextView).setGone()
        } else {
            val b1 = h.binding!!
            val g1 = b1.linearLayout2
            (g1 as LinearLayout).setGone()
            val b2 = h.binding!!
            val i1 = b2.textView1MoreThan
            (i1 as TextView).show()
        }
    }

    /**
     * A plain file already sitting at the path is deleted first, so that mkdirs can create a
     * directory there.
     */
    fun getNetworkCacheDir(): File {
        val engine = target as NetworkFetcher
        val ctx = engine.context
        val cacheDir = ctx.cacheDir
        val networkCache = File(cacheDir, "lottie_network_cache")

        if (networkCache.isFile) {
            networkCache.delete()
        }
        // The directory is created only when missing, so repeated calls reuse it.
        if (!networkCache.exists()) {
            networkCache.mkdirs()
        }
        return networkCache
    }

    /**
     * Peeks tags one after another until EOF or a header without the ID3 marker; only the first
     * tag is decoded and later tags are skipped, and null is returned when the input starts with
     * no tag.
     */
    fun parseId3Metadata(h: ExtractorInput, g: FramePredicate): MediaMetadata? {
        val q2 = target as ParsableBytes
        var id3 = null as MediaMetadata?
        var bytesRead = 0
        while (true) {
            try {
                h.peekFully(q2.data, 0, 10, false)
            } catch (eof: EOFException) {
                break
            }
            q2.setPosition(0)
            // "ID3" tag
            if (q2.readUnsignedInt24() != 4801587) break
            // These three bytes are the version and flag fields of an ID3v2 header, which come
            // before the synchsafe size.
            q2.skipBytes(3)
            val sizeBytes = q2.readSynchSafeInt()
            // The size field excludes the ten-byte header, so it is added back; for example, a
            // size of 100 gives a frameSize of 110.
            val frameSize = sizeBytes + 10
            if (id3 == null) {
                // The header that was already peeked is copied in, and the body is peeked after
                // offset 10, so the decoder receives the whole tag.
                val frame = ByteArray(frameSize)
                System.arraycopy(q2.data, 0, frame, 0, 10)
                h.peekFully(frame, 10, sizeBytes, false)
                id3 = Id3Decoder(g).decode(frame, frameSize)
            } else {
                h.advancePeekPosition(sizeBytes, false)
            }
            bytesRead += frameSize
        }
        // Resetting the peek position and then advancing by bytesRead leaves the peek point just
        // past all tags; for example, tags of sizes 100 and 50 advance it by 110 + 60 = 170 bytes.
        h.peekBufferPosition = 0
        h.advancePeekPosition(bytesRead, false)
        return id3
    }

    /**
     * Always false; findCachedFile is the method that checks the directory.
     */
    fun isCached(s: String): Boolean = false

    @Throws(IOException::class)
    fun writeCacheFile(url: String, inputStream: InputStream, format: BundleCompat): File {
        // The name carries the temp marker, and findCachedFile asks only for non-temp names, so
        // this file is never returned as a cached entry.
        val name = cacheFileName(url, format, true)
        val cacheDir = getNetworkCacheDir()
        val file = File(cacheDir, name)
        // Both streams are closed by use even when a read or write throws; the copy goes in
        // 1024-byte chunks until read returns -1.
        inputStream.use { input ->
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(1024)
                var read: Int
                while (input.read(buffer).also { read = it } != -1) {
                    out.write(buffer, 0, read)
                }
                out.flush()
            }
        }
        return file
    }

    override fun unregister() { }

    /**
     * The completion source is wrapped in ResultCallbackStub so that the service reply can
     * complete the caller's task, and the request comes from target as set by the two-argument
     * constructor.
     */
    override fun accept(o: Any, o1: Any) {
        val client = o as ServiceClient
        val tcs = o1 as TaskCompletionSource<*>
        val cb = ResultCallbackStub(tcs)
        val svc: zaa = client.service as ServiceProxy
        val l = target as ServiceRequest

        val data = svc.zaa()
        zac.zad(data, cb)
        zac.zac(data, l)
        zac.zad(data, null)
        svc.zac(2, data)
    }

    /**
     * Throws ClassCastException unless target is a CompatDelegate.
     */
    override fun onCloseMenu(k: MenuModel, b: Boolean) {
        (target as CompatDelegate).checkCloseActionMenu(k)
    }

    /**
     * This method and the other list-update callbacks pass their arguments unchanged to the
     * adapter's observable, so each list change is announced as the matching range notification.
     */
    override fun onInserted(positionStart: Int, itemCount: Int) {
        val adapter = target as ResponseManagerAdapter
        val callback = adapter.observable
        callback.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onRemoved(positionStart: Int, itemCount: Int) {
        val adapter = target as ResponseManagerAdapter
        val cb = adapter.observable
        cb.notifyItemRangeRemoved(positionStart, itemCount)
    }

    override fun onMoved(position: Int, itemCount: Int) {
        val adapter = target as ResponseManagerAdapter
        val callback = adapter.observable
        callback.notifyItemMoved(position, itemCount)
    }

    /**
     * Size, layout direction and density are ignored, so the outline always wraps the stored path.
     */
    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): ColorUtils {
        return GenericOutline(target as GraphicsPath)
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: SimpleName): AnnotationArgumentVisitor? = null

    /**
     * Events are dropped when origin is null or the name is in the excluded set; otherwise name,
     * timestamp and params are packed into one bundle and sent with code 3.
     */
    override fun onEvent(origin: String?, name: String, params: Bundle?, timestampInMillis: Long) {
        if (origin == null || name in EventFilter.excludedNames) return
        val bundle = Bundle().apply {
            putString("name", name)
            putLong("timestampInMillis", timestampInMillis)
            putBundle("params", params)
        }
        val inner = (target as ConnectorHandle).listener
        val delegate = inner as AnalyticsBridge
        delegate.onMessageTriggered(3, bundle)
    }


    /**
     * Always reports the submenu as handled, even when the window has no callback and nothing is
     * notified.
     */
    override fun onOpenSubMenu(k: MenuModel): Boolean {
        val h = target as CompatDelegate
        val cb = h.window.callback
        cb?.onMenuOpened(108, k)
        return true
    }

    /**
     * The current default display is reported once, at registration; unregister does nothing, so
     * nothing is stored for removal.
     */
    override fun register(listener: DisplayListener) {
        val wm = target as WindowManager
        @Suppress("DEPRECATION") val display = wm.defaultDisplay
        listener.onDefaultDisplayChanged(display)
    }

    override fun visit(name: SimpleName, value: Any?) { }

    override fun onChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        val adapter = target as ResponseManagerAdapter
        val cb = adapter.observable
        cb.notifyItemRangeChanged(positionStart, itemCount, payload)
    }

    /**
     * Only the array argument named "b" gets a visitor, and every other array returns null so its
     * elements are skipped.
     */
    override fun visitArray(name: SimpleName): AnnotationArrayVisitor? {
        val field = name.asString()
        if (field == "b") return ArrayElementVisitor(this, 2)
        return null
    }

    fun onSessionEnded(session: SessionEventDispatcher) { }

    /**
     * Returns true only when a navigation listener exists and navigation reached a destination
     * that matches the item.
     */
    override fun onMenuItemSelected(k: MenuModel, item: MenuItem): Boolean {
        val listener = (target as NavigationView).A
        var selectedAny = false
        if (listener != null) {
            val holder = listener as NavigationItemHandler
            val navController = holder.navController as NavigationController
            val navView = holder.navigationView as NavigationView

            // The current destination and its parent graph must both exist, or the !! throws
            // before navigation starts.
            val graph = navController.currentDestination()!!.parent!!
            val enterAnim: Int
            val exitAnim: Int
            val popEnterAnim: Int
            val popExitAnim: Int
            // Activity destinations get one set of four transition resources and all other
            // destinations get another set.
            if (graph.findNode(item.itemId, graph, null, false) is ActivityDestination) {
                enterAnim = 2130772025
                exitAnim = 2130772026
                popEnterAnim = 2130772027
                popExitAnim = 2130772028
            } else {
                enterAnim = 2130837538
                exitAnim = 2130837539
                popEnterAnim = 2130837540
                popExitAnim = 2130837541
            }
            val popUpTo: Int
            val inclusive: Boolean
            // Items outside the secondary menu category pop back to the start destination
            if ((item.order and 0x30000) == 0) {
                val rootGraph = navController.graph()
                // Follows start-node links from the root graph down to the last one and pops up to
                // it inclusively.
                popUpTo = (SequenceTerminals.last(SequenceBuilders.generate(rootGraph, StartNodeStep.INSTANCE)) as NavigationDestination).id
                inclusive = true
            } else {
                popUpTo = -1
                inclusive = false
            }
            val anim = NavigationOptions(true, true, popUpTo, false, inclusive, enterAnim, exitAnim, popEnterAnim, popExitAnim)
            val handled: Boolean
            // navigate throws IllegalArgumentException when the item is unreachable from the
            // current destination; that case is logged and counts as not handled.
            handled = try {
                navController.navigate(item.itemId, null, anim)
                val current = navController.currentDestination()
                current != null && HelperFunctions.matchesDestination(item.itemId, current)
            } catch (e: IllegalArgumentException) {
                Log.i(
                    "NavigationUI",
                    "Ignoring onNavDestinationSelected for MenuItem " + SupportFunctions.displayName(navController.context, item.itemId) +
                        " as it cannot be found from the current destination " + navController.currentDestination(),
                    e
                )
                false
            }
            // A handled selection closes the drawer when the view sits in a DrawerContainer, and
            // otherwise acts on a bottom sheet behavior found around the view, when there is one.
            if (handled) {
                val parent = navView.parent
                if (parent is DrawerContainer) {
                    val drawerLayout = parent as JHDrawerLayout
                    drawerLayout.close()
                } else {
                    val behavior = HelperFunctions.findBottomSheetBehavior(navView)
                    behavior?.J(5)
                }
            }
            if (handled) {
                selectedAny = true
            }
        }
        return selectedAny
    }

    override fun visitEnum(name: SimpleName, enumClassId: ClassIdentifier, entryName: SimpleName) { }

    /**
     * JSONException is rethrown unchecked with the key and value in the message.
     */
    fun addOption(value: Int, key: String) {
        val obj = target as JSONObject
        try {
            obj.put(key, value)
        } catch (_: JSONException) {
            throw RuntimeException("Illegal JSON value $key: $value")
        }
    }

    override fun visitClassLiteral(name: SimpleName, value: ClassLiteral) { }

    /**
     * The commit and the read of the same key run in one block synchronized on the cache; the
     * result is null when the cache has no entry for the key.
     */
    fun commitAndGet(): SnapshotWrapper? {
        val provider = target as CacheEditorImpl
        val cache = provider.cache as DiskCache
        val c = synchronized(cache) {
            provider.complete(true)
            cache.get((provider.entry as DiskCacheEntry).key)
        }
        return c?.let { SnapshotWrapper(it, 0) }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 3 adds the fragment info; every other kind uses the default text.
            3 -> super.toString() + "{fragment=" + (target as FragmentInfo) + "}"
            else -> super.toString()
        }
    }

    // Pushes a piece onto the rope stack, merging smaller trees so the rope stays balanced.
    fun pushBalanced(d: ByteString) {
        // Balanced pieces go onto the stack, possibly merged first, while unbalanced ropes are
        // split into halves that are pushed in turn.
        if (d.isBalanced()) {
            val length = d.size()
            var depth = Arrays.binarySearch(RopeByteString.minLengthByDepth, length)
            // A miss returns minus the insertion point minus one, and this turns it into the index
            // of the largest entry not above length; for example, -6 gives depth 4.
            if (depth < 0) {
                depth = -(depth + 1) - 1
            }
            val minLength = RopeByteString.minLengthByDepth[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = target as Stack<ByteString>
            // The piece is pushed as is when the stack is empty or the top is at least as long as
            // the next depth's minimum.
            if (stack.isEmpty() || stack.peek().size() >= minLength) {
                stack.push(d)
            } else {
                // Otherwise, tops shorter than this depth's minimum are popped and joined, the
                // result is joined with d, and the new rope keeps absorbing tops shorter than its
                // own next-depth minimum before it is pushed.
                val maxLength = RopeByteString.minLengthByDepth[depth]
                var newTree = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < maxLength) {
                    val left = stack.pop()
                    newTree = RopeByteString(left, newTree)
                }
                var rope = RopeByteString(newTree, d)
                while (!stack.isEmpty()) {
                    var ropeDepth = Arrays.binarySearch(RopeByteString.minLengthByDepth, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth = -(ropeDepth + 1) - 1
                    }
                    val insertSize = RopeByteString.minLengthByDepth[ropeDepth + 1]
                    if (stack.peek().size() >= insertSize) break
                    val left = stack.pop()
                    rope = RopeByteString(left, rope)
                }
                stack.push(rope)
            }
        } else {
            // Only ropes are expected to be unbalanced; splitting into left and right ensures that
            // only balanced pieces reach the stack.
            if (d !is RopeByteString) {
                throw IllegalArgumentException("Has a new type of ByteString been created? Found ${d.javaClass}")
            }
            val y = d as RopeByteString
            this.pushBalanced(y.left)
            this.pushBalanced(y.right)
        }
    }

    override fun visitEnd() { }

    /**
     * For example, package a.b with relative name Outer.Inner loads "a.b.Outer$Inner", and in the
     * root package it loads "Outer$Inner"; the result is null when loading fails or
     * createKotlinClass returns null.
     */
    fun findKotlinClass(classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): KotlinClassResult? {
        val simpleName = classId.relativeName.asString()
        val slotClassName = simpleName.replace('.', '$')
        val packageFqName = classId.packageName
        val clazzName = if (packageFqName.isRoot()) slotClassName else "$packageFqName.$slotClassName"
        val classLoader = target as ClassLoader
        val slotClazz = HelperFunctions.tryLoadClass(classLoader, clazzName)
        if (slotClazz != null) {
            val kotlinClass = SupportFunctions.createKotlinClass(slotClazz)
            if (kotlinClass != null) {
                return KotlinClassResult(kotlinClass)
            }
        }
        return null
    }

    override fun onMenuModeChange(k: MenuModel) { }

    /**
     * Looks for JSON, then ZIP, then GZIP names and returns the first file that exists, or null;
     * temp files from writeCacheFile never match.
     */
    fun findCachedFile(url: String): File? {
        val cacheDir = getNetworkCacheDir()

        val jsonFormat = BundleCompat.JSON
        val jsonName = cacheFileName(url, jsonFormat, false)
        val jsonFile = File(cacheDir, jsonName)
        if (jsonFile.exists()) return jsonFile

        val zipFormat = BundleCompat.ZIP
        val zipName = cacheFileName(url, zipFormat, false)
        val zipFile = File(cacheDir, zipName)
        if (zipFile.exists()) return zipFile

        val gzipFormat = BundleCompat.GZIP
        val gzipName = cacheFileName(url, gzipFormat, false)
        val gzipFile = File(cacheDir, gzipName)
        if (gzipFile.exists()) return gzipFile

        return null
    }

    companion object {
        // Over-long names are replaced by their MD5 hex digest
        fun cacheFileName(url: String, format: BundleCompat, includeTemp: Boolean): String {
            // For example, with includeTemp set, the url "ab/c-d" becomes "lottie_cache_abcd"
            // followed by ".temp" and the format's extension.
            var extension = format.extension
            if (includeTemp) {
                extension = ".temp$extension"
            }
            var sanitized = url.replace(Regex("\\W+"), "")
            // The limit shrinks as the extension grows; a longer name becomes its 32-character MD5
            // hex digest, or is cut to the limit when MD5 is unavailable.
            if (sanitized.length > 242 - extension.length) {
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    sanitized = digest.digest(sanitized.toByteArray())
                        .joinToString("") { byte -> "%02x".format(byte) }
                } catch (_: NoSuchAlgorithmException) {
                    sanitized = sanitized.substring(0, 242 - extension.length)
                }
            }
            return "lottie_cache_$sanitized$extension"
        }
    }

    // Kind 4 of ObjectHolder.updateEmail (a SolroBexFragment host), built by no caller in the app.
    fun updateEmail(value: Any?) {
        // Only kind 4 acts, and every other kind ignores value; the dialog is shown only when a
        // fragment manager is returned.
        when (kind) {
            4 -> {
                val f = value as String
                val t = target as SolroBexFragment
                val mgr = t.getParentFragmentManager()
                val dialog: DialogFragment = ProgressDialogFragment()
                if (mgr != null) dialog.show(mgr, "ProgressDialogFragment")
                // The weak reference lets EmailUpdateHandler reach the dialog without keeping it
                // alive after it is dismissed.
                val dialogRef = WeakReference<DialogFragment>(dialog)
                val uVar = t.viewModel
                // The update request starts after the dialog is shown, and its response is then
                // observed through EmailUpdateHandler on this fragment.
                val response = uVar.updateEmail(f)
                val b = EmailUpdateHandler(dialogRef, t, 3)
                FragmentExtensions.observeResponse(t, response, b)
            }
        }
    }
}
