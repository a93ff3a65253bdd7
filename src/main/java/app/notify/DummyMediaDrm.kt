/*
 * Combines many interfaces in one class whose methods either fail, do nothing or return simple
 * fixed results, and adds a set of push and UI helpers. DRM key, session and decrypt calls throw,
 * extractor track calls throw UnsupportedOperationException, and lifecycle and menu callbacks are
 * empty. The working parts build typefaces, audio sinks, retry settings and module choices, check
 * whether a push payload came from MoEngage, log permission responses through PushHelperMessage,
 * and resize card shadow padding. The companion holds static helpers, including an HTTP GET opener
 * and a push listener cached per SDK instance under a class-wide lock.
 */
package app.notify

import android.content.Context
import android.graphics.Typeface
import android.media.MediaDrmException
import android.os.Build
import android.os.Bundle
import androidx.cardview.widget.CardView
import app.adapter.MenuModel
import app.adapter.MenuPresenterCallback
import app.audio.AudioSink
import app.audio.AudioSinkFactory
import app.audio.BufferedAudioSink
import app.buffer.Buffers
import app.callback.EventSink
import app.card.TemplateHelper
import app.cardshadow.RoundedBackground
import app.cardshadow.ShadowPadding
import app.content.ContentLambda
import app.dispatch.MultiTypeCallback
import app.dispatch4.PlayerHandle
import app.docs.DocumentViewModel
import app.drm.DrmKeyRequest
import app.drm.DrmProvider
import app.drm.DrmProvisionRequest
import app.drm.config.DrmCryptoConfig
import app.entry.ActivityEntryPoint
import app.entry.VersionSource
import app.extractor.ExtractorSink
import app.extractor.SeekInfo
import app.extractor.TrackSink
import app.geometry.RectFactory
import app.graphics.ColorUtils
import app.graphics.SaveCallback
import androidx.compose.ui.graphics.Shape
import app.lifecycle.LifecycleHooks
import app.logging.LogPrinter
import app.modules.ModuleSelection
import app.net.CloseIconListener
import app.push3.PushCacheProvider
import app.push3.PushHelperUtils
import app.pushevents.PushEventTracker
import app.pushlog.LogMessages
import app.receiver.ClickNoOp
import app.settings.SettingsSnapshot
import app.settings.SettingsTransform
import app.style.StyleValue
import app.unit.Direction
import app.unit.ScreenDensity
import androidx.compose.ui.text.font.FontWeight
import app.util2.GenericFamily
import app.util2.TypefaceFactory
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.moengage.pushbase.push.PushMessageListener
import org.json.JSONObject
import push.config.SdkInstance
import ui.credit.CreditNotificationType
import ui.credit.EducationDialogFragment
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * kind only changes what toString returns; every other member behaves the same for any kind.
 */
class DummyMediaDrm(val kind: Int) : ClickNoOp, EventSink, ContentLambda,
    SuccessContinuation<Void?, Boolean>, DrmProvider, LifecycleHooks, SettingsTransform,
    ExtractorSink, TypefaceFactory, MenuPresenterCallback, ActivityEntryPoint,
    AudioSinkFactory, Shape {

    override val type: Int
        get() = 1

    /**
     * Key requests, key responses, key status, sessions, restores, removals and decryption all
     * throw IllegalStateException, so real DRM work must never be routed to this object.
     */
    override fun getKeyRequest(): DrmProvisionRequest {
        throw IllegalStateException()
    }

    override fun provideKeyResponse(name: String, data: ByteArray): Boolean {
        throw IllegalStateException()
    }

    override fun queryKeyStatus(data: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun createSession(data: ByteArray): DrmCryptoConfig {
        throw IllegalStateException()
    }

    override fun restoreKeys(first: ByteArray, second: ByteArray) {
        throw IllegalStateException()
    }

    override fun createKeyRequest(
        data: ByteArray,
        entries: List<*>,
        mode: Int,
        parameters: HashMap<*, *>,
    ): DrmKeyRequest {
        throw IllegalStateException()
    }

    override fun decrypt(first: ByteArray, second: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    /**
     * setListener, endTracks and createTrackGroups throw UnsupportedOperationException rather than
     * IllegalStateException.
     */
    override fun setListener(seekInfo: SeekInfo) {
        throw UnsupportedOperationException()
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * Session, event and menu callbacks are accepted and ignored.
     */
    override fun onSessionKeys(data: ByteArray, handle: PlayerHandle) {}

    override fun onSessionCreated(callback: MultiTypeCallback) {}

    override fun onEvent(code: Int, payload: Serializable) {
    }

    override fun onKeysChange(menu: MenuModel, closing: Boolean) {
        // Do nothing.
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        return false
    }

    override fun removeKeys(data: ByteArray) {
        throw IllegalStateException()
    }

    /**
     * direction and density are ignored; the result wraps a rectangle built from offset 0 and the
     * given size.
     */
    override fun createSeekMap(size: Long, direction: Direction, density: ScreenDensity): ColorUtils {
        return SaveCallback(RectFactory.fromOffsetAndSize(0L, size))
    }

    override fun createTrackGroups(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    /**
     * The requested family is ignored; every call asks for sans-serif with the given weight and
     * style.
     */
    override fun createFontTypeface(family: GenericFamily, weight: FontWeight, style: Int): Typeface? {
        return createTypeface(
            "sans-serif",
            weight,
            style
        )
    }

    /**
     * A null family makes createTypeface start from Typeface.DEFAULT, and return DEFAULT outright
     * for normal weight with style 0.
     */
    override fun createFallbackTypeface(style: Int, weight: FontWeight): Typeface? {
        return createTypeface(null, weight, style)
    }

    /**
     * Ignores its input and returns an already completed task holding true, so a chained
     * continuation proceeds at once.
     */
    override fun then(o: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Kinds 18 and 22 give fixed labels; any other kind gets the default text of class name and
     * hash.
     */
    override fun toString(): String = when (kind) {
        18 -> "AccountMeta(appId='YOUR_MOENGAGE_APP_ID')"
        22 -> "RectangleShape"
        else -> super.toString()
    }

    /**
     * The buffer gets twice the requested size, e.g. 512 becomes 1024; the product is Int
     * arithmetic, so sizes above Int.MAX_VALUE / 2 wrap to a negative value.
     */
    override fun createAudioSink(size: Int): AudioSink = BufferedAudioSink().apply {
        setBuffer(Buffers.allocate(size * 2))
    }

    override fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * close, release, closeSession and onStart are empty, so calling them repeatedly or in any
     * order has no effect.
     */
    override fun close() {
        // Do nothing.
    }

    override fun release() {
    }

    override fun closeSession(data: ByteArray) {
    }

    /**
     * The JSON payload is ignored; every call gets a fresh policy from buildRetryPolicy, expiring
     * an hour after this call.
     */
    override fun getRetryPolicy(helper: PushHelperUtils, obj: JSONObject): SettingsSnapshot {
        return buildRetryPolicy(helper)
    }

    override fun onStart() {
    }

    /**
     * Compares local and remote versions of moduleId: both 0 gives chosen 0; local 3 with remote
     * 2, or an equal pair such as 4 and 4, gives -1; local 2 with remote 5 gives 1.
     */
    override fun selectModule(context: Context, moduleId: String, versions: VersionSource): ModuleSelection {
        val selection = ModuleSelection()
        selection.localVersion = versions.getLocalVersion(context, moduleId)
        var chosen = 1
        val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        selection.remoteVersion = remoteVersion
        val localVersion = selection.localVersion
        // Without this early return the zero pair would pass the >= test below and pick -1.
        if (localVersion == 0 && remoteVersion == 0) {
            selection.chosen = 0
            return selection
        }
        // Prefer the local module unless the remote one is newer.
        if (localVersion >= remoteVersion) {
            chosen = -1
        }
        selection.chosen = chosen
        return selection
    }

    /**
     * Lazily creates the shared dialog fragment with source Notification, then overwrites source
     * with the argument, so the returned fragment carries the caller's source. The lock is this
     * object, not the class.
     */
    @Synchronized
    fun updateSource(source: CreditNotificationType): EducationDialogFragment {
        if (EducationDialogFragment.instance == null) {
            val fragment = EducationDialogFragment()
            fragment.source = CreditNotificationType.Notification
            EducationDialogFragment.instance = fragment
        }
        val current = EducationDialogFragment.instance
        if (current != null) {
            current.source = source
        }
        return current!!
    }

    /**
     * True only if the key push_from holds exactly the string moengage; a missing key or another
     * value gives false, and any exception is logged with kind 1 and also gives false.
     */
    fun isFromMoEngage(pushPayload: Bundle): Boolean {
        return try {
            pushPayload.containsKey("push_from") && "moengage" == pushPayload.getString("push_from")
        } catch (e: Exception) {
            LogPrinter.printError(1, e, PushHelperMessage(this, 1))
            false
        }
    }

    fun isFromMoEngageMap(pushPayload: Map<String, *>): Boolean {
        return try {
            // The map value is compared with ==, so a non-String value such as a number is simply
            // unequal.
            pushPayload.containsKey("push_from") && "moengage" == pushPayload["push_from"]
        } catch (e: Exception) {
            LogPrinter.printError(1, e, PushHelperMessage(this, 0))
            false
        }
    }

    fun onPushPermissionResponse(context: Context) {
        try {
            // Notification permission tracking applies from API 33 (Android 13); older devices log
            // the kind 2 message and stop here.
            if (Build.VERSION.SDK_INT < 33) {
                LogPrinter.print(0, 3, PushHelperMessage(this, 2))
                return
            }
            // The inner catch records tracking failures with its own message; the outer one
            // catches anything else, including failures while logging, under kind 3.
            try {
                LogPrinter.print(0, 3, LogMessages.PERMISSION_TRACK_START)
                val eventParams = Bundle()
                eventParams.putString("flow", "self")
                PushEventTracker.trackEventPushPermissionResponse(context, eventParams)
            } catch (t: Throwable) {
                LogPrinter.printError(1, t, LogMessages.PERMISSION_TRACK_ERROR)
            }
        } catch (t: Throwable) {
            LogPrinter.printError(1, t, PushHelperMessage(this, 3))
        }
    }

    /**
     * The casts throw ClassCastException unless the delegate's background is a RoundedBackground
     * and its card view a CardView.
     */
    fun updateCardPadding(delegate: TemplateHelper, elevation: Float) {
        val background = delegate.background as RoundedBackground
        val card = delegate.cardView as CardView
        val useCompatPadding = card.useCompatPadding
        val preventCornerOverlap = card.preventCornerOverlap
        // The background is changed, re-bounded and invalidated only when elevation or either card
        // flag differs, so an unchanged card causes no redraw.
        if (elevation != background.padding || background.insetForPadding != useCompatPadding ||
            background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding all four shadow paddings are 0.
        if (!card.useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        val updated = delegate.background as RoundedBackground
        val padding = updated.padding
        val radius = updated.radius
        // Paddings are rounded up to whole pixels, e.g. 4.2 becomes 5; the horizontal value is
        // passed first and third, the vertical second and fourth.
        val horizontal = kotlin.math.ceil(
            ShadowPadding.horizontalPadding(padding, radius, card.preventCornerOverlap).toDouble()
        ).toInt()
        val vertical = kotlin.math.ceil(
            ShadowPadding.verticalPadding(padding, radius, card.preventCornerOverlap).toDouble()
        ).toInt()
        delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    companion object {
        @JvmField
        var instance: DummyMediaDrm? = null

        @JvmStatic
        fun buildRetryPolicy(pushHelper: PushHelperUtils): SettingsSnapshot {
            val styleValue = StyleValue(8)
            val featureFlags = DocumentViewModel(2, true, false, false)
            return SettingsSnapshot(
                System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1),
                styleValue,
                featureFlags,
                10.0,
                1.2,
                60
            )
        }

        @JvmStatic
        fun createTypeface(
            family: String?,
            u: FontWeight, i: Int
        ): Typeface {
            // Normal weight, style 0 and no family name return the shared Typeface.DEFAULT without
            // creating anything.
            if (u == FontWeight.Normal && i == 0) {
                if (family == null || family.length == 0) {
                    return Typeface.DEFAULT
                }
            }
            // An empty family that reaches here, because weight or style is not the default, goes
            // to Typeface.create with that empty name.
            val base = if (family == null) Typeface.DEFAULT else Typeface.create(family, Typeface.NORMAL)
            val constrained = u.weight
            // Only style 1 means italic, so style 2 still gives an upright face; the weight comes
            // straight from FontWeight, such as 700 for Bold.
            val italic = i == 1
            // This three-argument Typeface.create exists only from API 28.
            return Typeface.create(base, constrained, italic)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(urlString: String): CloseIconListener {
            // The connection is wrapped by Firebase Performance monitoring; the cast throws
            // ClassCastException for URLs whose connection is not HTTP, such as file URLs.
            val urlConnection =
                FirebasePerfUrlConnection.instrument(URL(urlString).openConnection()) as HttpURLConnection
            urlConnection.requestMethod = "GET"
            // connect() throws IOException when the host cannot be reached, and that propagates to
            // the caller.
            urlConnection.connect()
            return CloseIconListener(urlConnection, 1)
        }

        @JvmStatic
        fun getPushMessageListener(sdkInstance: SdkInstance): PushMessageListener {
            val cached = PushCacheProvider.getCache(sdkInstance).messageListener
            if (cached == null) {
                synchronized(DummyMediaDrm::class.java) {
                    var listener = PushCacheProvider.getCache(sdkInstance).messageListener
                    if (listener == null) {
                        listener = PushMessageListener("YOUR_MOENGAGE_APP_ID")
                    }
                    // Stored back even when it was found, which leaves an existing listener
                    // unchanged.
                    PushCacheProvider.getCache(sdkInstance).messageListener = listener
                    return listener
                }
            }
            return cached
        }
    }
}
