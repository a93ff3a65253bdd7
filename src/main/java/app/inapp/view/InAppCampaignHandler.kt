/*
 * Bundles several unrelated helpers into one class: each constructor picks a kind and fills the
 * two untyped slots primary and secondary, and the methods cast those slots back to the types the
 * matching constructor stored, so a method must be called only on an instance built for it. The
 * campaign path runs showInAppCampaign into createCampaignView, which builds either a downloaded
 * container view or a native view, then posts the result to the Fd.c_2.b handler. removeInAppView,
 * dismissCampaign and clearPendingCallbacks tear that state down. Other kinds encode event
 * messages to bytes, keep a keyed linked list of value stacks, parse session tracks, create
 * instances reflectively and forward callbacks.
 */
package app.inapp.view

import Be.p_2
import Be.t_2
import M6.c0_2
import N7.x_2
import Nd.q_2
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.lanletra.recruiter.base.entitiesv2.AppUpdate
import com.lanletra.recruiter.ui.DashboardActivity
import app.core2.o_2
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import t9.B1_2
import t9.T1_2
import t9.f0_2
import t9.p0_2
import w7.B_2
import w7.n_2
import w7.r
import w7.s_2
import w7.v_2
import app.inapp.log.A_2
import app.inapp.log.D_2
import app.inapp.log.E_2
import app.inapp.log.u_2
import app.inapp.log.y_2
import app.inapp.nudges.F_2
import app.inapp.nudges.w_2
import yi.Q_2

/**
 * kind records which constructor built the instance; only toString reads it, to decide whether to
 * print the linked-list contents.
 */
class InAppCampaignHandler(val kind: Int, initialPrimary: Any?, initialSecondary: Any?) : ld.b_2, li.a_2, o0.l_2, yi.g_2 {
    /**
     * Their meaning depends on kind: for example the object whose d field is the logger for kind
     * 13, the list head for kind 10, and the byte buffer for the encoding kind.
     */
    var primary: Any? = initialPrimary
    var secondary: Any? = initialSecondary

    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 10 sets up the keyed list: primary is a head node made with a null key and secondary is
     * the key-to-node map. Any other kind sets up encode, with a 512-byte initial buffer and a
     * DataOutputStream writing into it.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            10 -> {
                primary = t5.c_2(null)
                secondary = HashMap<Any, Any>()
            }

            else -> {
                primary = ByteArrayOutputStream(512)
                secondary = DataOutputStream(primary as ByteArrayOutputStream?)
            }
        }
    }

    /**
     * Kind 4: primary holds the class to instantiate and secondary holds
     * ObjectInputStream.newInstance(Class, Class) made accessible, which newInstance later
     * invokes; lookup failures are rethrown wrapped in I9.n_2.
     */
    constructor(anotherBuilder: Class<*>?) : this(4, anotherBuilder, null) {
        try {
            val declaredMethod: Method =
                ObjectInputStream::class.java.getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
            declaredMethod.isAccessible = true
            secondary = declaredMethod
        } catch (e: RuntimeException) {
            throw I9.n_2(e)
        } catch (e: NoSuchMethodException) {
            throw I9.n_2(e)
        }
    }

    /**
     * Kind 13, the campaign handler: primary is the instance whose d field serves as logger, and
     * secondary is an insertion-ordered map from String keys to Runnables that
     * clearPendingCallbacks cancels.
     */
    constructor(sdkInstance: q_2) : this(13, sdkInstance, null) {
        secondary = LinkedHashMap<Any, Any>()
    }

    /**
     * Kind 14: primary is the delegate and secondary the executor holder; t and g both hand their
     * outcome to the executor found at its a field.
     */
    constructor(callbackExecutor: yi.m_2?, delegate: yi.g_2?) : this(14, delegate, callbackExecutor)

    /**
     * Kind 11: the vertical index is turned into an anchor name once and kept in secondary, which
     * setVerticalAnchor later uses as the entry key; -2 and any unknown index both give "start".
     */
    constructor(verticalIndex: Int, barrierReferenceHelper: y1.g_2?) : this(11, barrierReferenceHelper, null) {
        var anchor = "start"

        when (verticalIndex) {
            -2 -> anchor = "start"
            -1 -> anchor = "end"
            0 -> anchor = "left"
            1 -> anchor = "right"
            else -> Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
        }
        secondary = anchor
    }

    /**
     * Kind 5: secondary keeps the context, and primary stays null until getCacheDirectory fills
     * it.
     */
    constructor(context: Context?) : this(5, null, context)

    /**
     * Kind 12: secondary keeps the client that onTracksParsed and resumeSession read.
     */
    constructor(client: n_2?) : this(12, null, client) {
        primary = x_2.m(null)
    }


    override fun a(
        first: o0.b_2?,
        second: Any?
    ): Any? {
        // primary is treated as a two-argument function and applied; a null primary throws
        // NullPointerException at the !! step.
        return (primary as Function2<Any?, Any?, Any?>?)!!.invoke(first, second)
    }

    /**
     * The view is built first. If that fails, the method logs and calls j6.b_2.q with false before
     * returning. A built view is shown only when the campaign is non-intrusive or y_2.g is false,
     * A_2.g approves it, and its height fits the screen.
     */
    fun showInAppCampaign(context: Context, campaign: Fe.f_2, payload: Be.d_2) {
        val inAppView = createCampaignView(payload, A_2.f(context))
        val sdkInstance = primary as q_2
        if (inAppView == null) {
            Md.g_2.c(sdkInstance.d, 0, of.f_2(17, this, campaign), 3)
            j6.b_2.q(sdkInstance, payload, false)
            return
        }
        val deliveryLogger = u_2.c(sdkInstance)
        // Non-intrusive campaigns skip the y_2.g check; other campaigns are rejected with
        // IMP_ANTR_CMP_VISB while it is set.
        val isNonIntrusive = campaign.d.f == "NON_INTRUSIVE"
        val logger = sdkInstance.d
        if (isNonIntrusive || !y_2.g) {
            Md.g_2.c(logger, 3, E_2(this, payload, 2), 2)
            if (A_2.g(context, sdkInstance, campaign, payload)) {
                val heightPixels: Int = context.resources.displayMetrics.heightPixels
                // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the view's natural
                // height; for example, a 2400-pixel view on a 2340-pixel screen is rejected with
                // IMP_HGT_EXD_DEVC.
                inAppView.measure(0, 0)
                val measuredWidth: Int = inAppView.measuredWidth

                if (heightPixels >= inAppView.measuredHeight) {
                    Md.g_2.c(logger, 3, E_2(this, payload, 3), 2)
                    Md.g_2.c(logger, 0, E_2(this, payload, 4), 3)
                    // With no current activity from y_2.e() the method returns here, which also
                    // skips the final j6.b_2.q call.
                    val activity: Activity = y_2.e() ?: return
                    // Display is handed to Bd.i_2 posted on the Fd.c_2.b handler, so the view is
                    // attached after this call returns, not during it.
                    Fd.c_2.b.post(Bd.i_2(this, activity, inAppView, payload, false))
                    return
                }
                Md.g_2.c(logger, 3, D_2(this, 2), 2)
                deliveryLogger.c(payload, ic.c_2.i(), "IMP_HGT_EXD_DEVC")
            }
        } else {
            Md.g_2.c(logger, 3, E_2(this, payload, 1), 2)
            deliveryLogger.c(payload, ic.c_2.i(), "IMP_ANTR_CMP_VISB")
        }
        // Reached on every path that did not post the view, including when A_2.g rejects it.
        j6.b_2.q(
            sdkInstance,
            payload,
            false
        )
    }

    /**
     * The payload's e() ordinal picks the branch: 0 builds the container view, 1 builds the native
     * view, and any other ordinal throws o_2. The result is null when no activity is available,
     * when the container path fails its check or its downloads, or when the native path throws.
     */
    fun createCampaignView(payload: Be.d_2, viewCreationMeta: t_2): RelativeLayout? {
        val activity: Activity = y_2.e() ?: run {
            Md.g_2.c((primary as q_2).d, 0, E_2(this, payload, 0), 3)
            return null
        }
        var frameLayout: RelativeLayout? = null
        val sdkInstance: q_2 = primary as q_2
        when (payload.e().ordinal) {
            0 -> {
                val nativeCampaignPayload: Be.h_2 = payload as Be.h_2
                val view = xe.c_2(activity, sdkInstance, nativeCampaignPayload, viewCreationMeta)
                val viewSdkInstance: q_2 = view.c
                Md.g_2.c(viewSdkInstance.d, 0, xe.b_2(view, 0), 3)
                val logger = viewSdkInstance.d
                Md.g_2.c(logger, 0, xe.b_2(view, 1), 3)
                // When jd.VectorResourceCalls.n reports false for the application context, a
                // message is logged and frameLayout stays null.
                if (!jd.VectorResourceCalls.n(activity.applicationContext)) {
                    Md.g_2.c(logger, 0, xe.b_2(view, 2), 3)
                } else {
                    val htmlCampaign: Be.h_2 = view.d
                    // With no resources object the download step is skipped and the container is
                    // built directly.
                    val resources: Be.i_2? = htmlCampaign.i
                    run buildContainer@{
                        if (resources != null) {
                            val downloader = z4.d_2(activity, viewSdkInstance)
                            val campaignId: String = htmlCampaign.a
                            val assets: HashMap<*, *> = resources.a
                            Md.g_2.c(logger, 0, Bd.k_2(campaignId, 2, downloader), 3)
                            // Counts the assets that were downloaded successfully
                            val downloadedCount = intArrayOf(0)
                            try {
                                // The latch starts at the asset count and is handed to each Ie.b_2
                                // task; await returns once it reaches zero. The pool has
                                // max(count, 5) threads, so 3 assets still get a 5-thread pool.
                                val latch = CountDownLatch(assets.size)
                                val service: ExecutorService = Executors.newFixedThreadPool(Math.max(assets.size, 5))
                                for (entry in assets.entries) {
                                    val key = entry.key as String
                                    val value = entry.value as String
                                    service.submit(Ie.b_2(downloader, campaignId, key, value, downloadedCount, latch))
                                }
                                latch.await()
                                service.shutdown()
                            } catch (e: Throwable) {
                                // A failure while scheduling or waiting is only logged; the count
                                // check below then decides the outcome.
                                logger.a(1, e, Cd.c_2(downloader, 6))
                            }
                            // A partial download, for example 2 of 3 assets, reports
                            // IMP_FILE_DWNLD_FLR and leaves the buildContainer block, so view.f is
                            // not assigned on this call.
                            if (downloadedCount[0] != assets.size) {
                                R0.b_2.m(view.b as Be.d_2, "IMP_FILE_DWNLD_FLR", viewSdkInstance)
                                Md.g_2.c(logger, 1, xe.b_2(view, 3), 2)
                                return@buildContainer
                            }
                        }
                        val container = RelativeLayout(activity)
                        container.id = 20001
                        // The width comes from view.v.b and the height is MATCH_PARENT (-1), and a
                        // top margin of view.i pushes the container down.
                        val params2 = RelativeLayout.LayoutParams(view.v.b, -1)
                        params2.setMargins(0, view.i, 0, 0)
                        container.layoutParams = params2
                        // The URL is looked up through e7.u_2 under the key made of the campaign
                        // id plus "/html".
                        val webViewUrl: String = e7.u_2(activity, viewSdkInstance).L(
                            htmlCampaign.a + "/html", ""
                        )
                        // Loading into the container is posted to the UI thread through r4.q_2, so
                        // it can run after this method has already returned the container.
                        activity.runOnUiThread(
                            r4.q_2(
                                view,
                                webViewUrl,
                                container,
                                9
                            )
                        )
                        // The container is made focusable and requests focus so that the key
                        // listener set below receives key events; focus changes go to Jc.h_2.
                        container.isClickable = true
                        container.isFocusable = true
                        container.isFocusableInTouchMode = true
                        container.requestFocus()
                        container.setOnFocusChangeListener(Jc.h_2(view, 4))
                        container.setOnKeyListener(xe.a_2(view, 0))
                        // Storing the container in view.f is what makes it the frameLayout
                        // returned below.
                        view.f = container
                    }
                    frameLayout = view.f
                }
            }

            1 -> {
                val pushBannerPayload: p_2 = payload as p_2
                val nativeView = F_2(activity, sdkInstance, pushBannerPayload, viewCreationMeta)
                val viewPayload: p_2 = nativeView.c
                val viewSdkInstance: q_2 = nativeView.I
                try {
                    val logger = viewSdkInstance.d
                    logger.b(w_2(nativeView, 0))
                    logger.b(w_2(nativeView, 1))
                    // nativeView.q builds the root view from the payload's i field, and that view
                    // is then passed to u; the result kept in C is what gets returned.
                    nativeView.C = nativeView.q(viewPayload.i)
                    nativeView.u(nativeView.C)
                    logger.b(qc.d_2(14))
                    val inAppStyle: Be.a_2? =
                        (viewPayload.i.c as He.c_2).h
                    // An enter animation id of -1 means no animation is set; fillAfter keeps the
                    // view in the animation's final state once it ends.
                    if (inAppStyle != null) {
                        val enterAnimation: Int = inAppStyle.a
                        if (enterAnimation != -1) {
                            val loadAnimation: Animation = AnimationUtils.loadAnimation(
                                nativeView.d, enterAnimation
                            )
                            loadAnimation.fillAfter = true
                            nativeView.C.animation = loadAnimation
                        }
                    }
                    nativeView.C.isClickable = true
                    frameLayout = nativeView.C
                } catch (e: Throwable) {
                    viewSdkInstance.d.a(
                        1,
                        e,
                        qc.d_2(17)
                    )
                    if (e is UnsupportedOperationException) {
                        R0.b_2.m(viewPayload, "IMP_GIF_LIB_MIS", viewSdkInstance)
                    } else if (e is ye.a_2) {
                        R0.b_2.m(viewPayload, "IMP_IMG_FTH_FLR", viewSdkInstance)
                    } else if (e is ye.b_2) {
                        R0.b_2.m(viewPayload, "IMP_VDO_FTH_FLR", viewSdkInstance)
                    }
                }
            }

            else -> throw o_2(0)
        }
        return frameLayout
    }

    /**
     * Removes each stored Runnable from the Fd.c_2.b handler so that queued work does not fire,
     * then empties the map; a failure inside the loop is logged, and the map is still cleared
     * afterwards.
     */
    fun clearPendingCallbacks() {
        val sdkInstance = primary as q_2
        try {
            val logger = sdkInstance.d
            Md.g_2.c(logger, 0, D_2(this, 3), 3)
            val callbacks = secondary as LinkedHashMap<*, *>
            try {
                for (entry in callbacks.entries) {
                    val key = entry.key as String
                    val value = entry.value as Runnable
                    Md.g_2.c(logger, 0, app.inapp.log.F_2(this, key, 0), 3)
                    Fd.c_2.b.removeCallbacks(value)
                }
            } catch (e: Throwable) {
                logger.a(1, e, D_2(this, 4))
            }
            callbacks.clear()
        } catch (e: Throwable) {
            sdkInstance.d.a(1, e, D_2(this, 5))
        }
    }

    /**
     * Layout: the bytes of a, a zero byte, the bytes of b (nothing when b is null), a zero byte,
     * two 8-byte big-endian longs, then the raw bytes of e. writeBytes keeps only the low byte of
     * each char. For example, a="ab", b=null and 3 bytes of e give 2+1+0+1+8+8+3 = 23 bytes.
     */
    fun encode(eventMessage: h7.a_2): ByteArray {
        val byteArrayOutputStream = primary as ByteArrayOutputStream
        // The buffer is shared across calls, so reset is needed for the result to hold only this
        // message.
        byteArrayOutputStream.reset()
        val dataOutputStream = secondary as DataOutputStream
        try {
            dataOutputStream.writeBytes(eventMessage.a)
            dataOutputStream.writeByte(0)
            val value: String? = eventMessage.b
            dataOutputStream.writeBytes(value ?: "")
            dataOutputStream.writeByte(0)
            dataOutputStream.writeLong(eventMessage.c)
            dataOutputStream.writeLong(eventMessage.d)
            dataOutputStream.write(eventMessage.e)
            dataOutputStream.flush()
            return byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            // IOException is rethrown unchecked.
            throw RuntimeException(e)
        }
    }

    /**
     * The File is created lazily as "volley" under the context's cache directory and kept in
     * primary, so later calls return the same object; the directory itself is not created on disk
     * here.
     */
    fun getCacheDirectory(): File {
        if ((primary as File?) == null) {
            primary = File((secondary as Context).cacheDir, "volley")
        }
        return primary as File
    }

    /**
     * Returns and removes the value added last for key, or null when there is none; a missing key
     * gets a new empty node. Moving the node next to the head means takeAnyValue, which walks from
     * the tail, reaches recently read keys last.
     */
    fun getValue(key: t5.g_2): Any? {
        val map = secondary as HashMap<t5.g_2, t5.c_2>
        var entry: t5.c_2? = map[key]
        if (entry == null) {
            entry = t5.c_2(key)
            map[key] = entry
        } else {
            key.a()
        }
        // Unlink the entry and move it right after the head
        val previous = entry.d
        previous.c = entry.c
        entry.c.d = previous
        entry.d = primary as t5.c_2
        entry.c = entry.d.c
        entry.c.d = entry
        entry.d.c = entry
        // Values form a stack per key: putValue(k, A) then putValue(k, B) makes getValue(k) return
        // B, then A, then null.
        val size: Int = entry.b?.size ?: 0
        if (size > 0) {
            return entry.b.removeAt(size - 1)
        }
        return null
    }

    /**
     * Non-intrusive payloads go through j6.b_2.q with true, and other payloads call y_2.j(false).
     * In both cases the c field of the N7.p_2 held by the we.g_2 singleton is cleared, and a
     * DISMISS event is logged.
     */
    fun dismissCampaign(campaignPayload: Be.d_2) {
        if (campaignPayload.g() == "NON_INTRUSIVE") {
            j6.b_2.q(
                primary as q_2,
                campaignPayload,
                true
            )
        } else {
            y_2.j(
                false
            )
        }
        // The singleton is created under a lock on the class; the second check inside the lock
        // stops two threads from each creating an instance.
        var instance = we.g_2.c
        if (instance == null) {
            synchronized(we.g_2::class.java) {
                instance = we.g_2.c
                if (instance == null) {
                    instance = we.g_2(0)
                }
                we.g_2.c = instance
            }
        }
        val param: N7.p_2? = instance!!.b as N7.p_2?
        param!!.c = null
        u_2.b(primary as q_2).c(campaignPayload, Ee.d_2.DISMISS)
    }

    /**
     * Index 0 maps to "left", and an unknown index falls back to "start". The entry stores the anchor id, the
     * anchor name, start and end, under the key held in secondary.
     */
    fun setVerticalAnchor(anchorId: u1.g_2, start: Float, end: Float) {
        var verticalAnchorString = "start"

        when (anchorId.b) {
            -2 -> {
                verticalAnchorString = "start"
            }
            -1 -> {
                verticalAnchorString = "end"
            }
            0 -> {
                verticalAnchorString = "left"
            }
            1 -> {
                verticalAnchorString = "right"
            }
            else -> Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
        }


        val buffer: y1.a_2 = y1.a_2(CharArray(0))

        buffer.y(y1.i_2.y(anchorId.a.toString()))
        buffer.y(y1.i_2.y(verticalAnchorString))
        buffer.y(y1.e_2(start))
        buffer.y(y1.e_2(end))

        val set = primary as y1.g_2
        val element = secondary as String
        set.M(element, buffer)
    }

    /**
     * Reads the optional "range" attribute into timing, falling back to B_2.c; a malformed range
     * is reported to the listener as an SDP format error and parsing stops. Media descriptions
     * whose encoding name is in the list below each become a v_2 track, and others are skipped.
     */
    fun onTracksParsed(response: Z2.q_2) {
        var timing: B_2 = B_2.c
        val range = (response.c as w7.E_2).a.get("range") as String?
        val client = secondary as n_2
        if (range != null) {
            try {
                timing = B_2.a(range)
            } catch (e: c0_2) {
                client.a.j("SDP format error.", e)
                return
            }
        }
        val sessionUri: Uri = client.v
        T1_2.m(4, "initialCapacity")
        // The array grows on demand: the capacity from f0_2.f is applied only when it exceeds the
        // current length, and four slots are reserved at the start.
        var tracks = arrayOfNulls<Any>(4)
        var index = 0
        var trackCount = 0
        while (true) {
            val mediaDescriptions = (response.c as w7.E_2).b
            if (index >= mediaDescriptions.d) {
                break
            }
            val mediaDescription = mediaDescriptions.get(index) as w7.c_2
            // The name is passed through j5.a_2.F before it is compared with this list.
            when (j5.a_2.F(mediaDescription.j.b)) {
                "MPEG4-GENERIC", "L8", "AC3", "AMR", "L16", "VP8", "VP9", "H264", "H265",
                "OPUS", "PCMA", "PCMU", "MP4A-LATM", "AMR-WB", "MP4V-ES", "H263-1998", "H263-2000" -> {
                    val track = v_2(response.b as w7.o_2, mediaDescription, sessionUri)
                    val newCount = trackCount + 1
                    val capacity = f0_2.f(tracks.size, newCount)
                    if (capacity > tracks.size) {
                        tracks = Arrays.copyOf(tracks, capacity)
                    }
                    tracks[trackCount] = track
                    trackCount = newCount
                }

                else -> {
                }
            }
            index++
        }
        val trackList: B1_2 = p0_2.r(trackCount, tracks)
        val listener = client.a
        // With no matching track, the listener gets "No playable track." and neither loaders nor
        // the source are touched.
        if (trackList.isEmpty()) {
            listener.j("No playable track.", null)
            return
        }

        val period = listener.b as s_2
        var trackIndex = 0
        // Loaders are added to period.e in track order, so each loader's position matches its
        // trackIndex, and each one is started through loader.b.f right after it is added.
        while (trackIndex < trackList.d) {
            val track = trackList.get(trackIndex) as v_2
            val loader = r(period, track, trackIndex, period.v)
            period.e.add(loader)
            loader.b.f(loader.a.b, period.c, 0)
            trackIndex++
        }
        val timelineListener = period.i
        val startTime = timing.a
        val endTime = timing.b
        val duration = x_2.J(endTime - startTime)
        val source = timelineListener.b as w7.u_2
        source.I = duration
        // An end of -9223372036854775807 sets K and clears J; any other end does the reverse.
        source.J = endTime != -9223372036854775807L
        source.K = endTime == -9223372036854775807L
        source.L = false
        source.t()
        // client.K is set only after the source is updated, never on either early return.
        client.K = true
    }

    /**
     * Passes the J == 2 check to N7.a_2.k, then sets J to 1 and clears M. A stored position N
     * other than -9223372036854775807 is converted by x_2.V and passed to q.
     */
    fun resumeSession() {
        with(secondary as n_2) {
            N7.a_2.k(J == 2)
            J = 1
            M = false
            val position = N
            if (position != -9223372036854775807L) {
                q(x_2.V(position))
            }
        }
    }

    /**
     * Appends value to the key's list and keeps duplicates. A new key is linked at the tail, so
     * takeAnyValue, which starts from the tail, visits it first.
     */
    fun putValue(key: t5.g_2, value: Any?) {
        val map = secondary as HashMap<t5.g_2, t5.c_2>
        var entry: t5.c_2? = map[key]
        if (entry == null) {
            entry = t5.c_2(key)
            entry.d = entry
            // Link the new entry right before the head, at the tail of the list
            val head = primary as t5.c_2
            entry.d = head.d
            entry.c = head
            head.d = entry
            entry.d.c = entry
            map[key] = entry
        } else {
            key.a()
        }
        // The list is created with the first value, so nodes made by getValue may carry none.
        if (entry.b == null) {
            entry.b = ArrayList()
        }
        entry.b.add(value)
    }

    /**
     * Walks backwards from the tail and returns the last value of the first node that has one.
     * Nodes found empty are unlinked, removed from the map and have a() called on their key, so
     * the walk also prunes. Returns null once every node has been pruned.
     */
    fun takeAnyValue(): Any? {
        val head = primary as t5.c_2
        var last = head.d

        while (last != head) {
            val valueIndex: Int = last.b?.size ?: 0
            var value: Any? = null
            if (valueIndex > 0) {
                value = last.b.removeAt(valueIndex - 1)
            }

            if (value != null) {
                return value
            }
            last.d.c = last.c
            last.c.d = last.d
            val map = secondary as HashMap<t5.g_2, t5.c_2>
            map.remove(last.a)
            last.a.a()
            // last.d is still usable after unlinking, because only the neighbours' links were
            // changed.
            last = last.d
        }
        return null
    }

    /**
     * For native payloads whose exit animation is not -1, the animation is set on the view before
     * it is detached from its parent. Any failure, including a missing parent, is logged rather
     * than thrown. A native payload with a null i field returns without removing the view.
     */
    fun removeInAppView(context: Context, inAppView: View, campaignPayload: Be.d_2) {
        try {
            if (campaignPayload.e() == Ee.c_2.NATIVE) {
                val pushBannerPayload = campaignPayload as p_2
                val primaryContainer: Be.j_2 = pushBannerPayload.i ?: return
                val inAppStyle: Be.a_2? = (primaryContainer.c as He.c_2).h
                if (inAppStyle != null) {
                    val outAnim = inAppStyle.b
                    if (outAnim != -1) {
                        inAppView.animation = AnimationUtils.loadAnimation(context, outAnim)
                    }
                }
            }
            (inAppView.parent as ViewGroup).removeView(inAppView)
        } catch (e: Throwable) {
            (primary as q_2).d.a(1, e, D_2(this, 9))
        }
    }

    /**
     * Failures are handed to the executor in secondary as an r4.q_2 built from this, the delegate
     * and the throwable with tag 13, so the work runs there rather than on the caller's thread.
     */
    override fun t(call: yi.d_2?, throwable: Throwable?) {
        (secondary as yi.m_2).a.execute(r4.q_2(this, primary as yi.g_2?, throwable, 13))
    }

    /**
     * Invokes the stored method statically with the target class and Object.class, then casts the
     * result to the target class; any failure is wrapped in I9.n_2.
     */
    override fun newInstance(): Any? {
        try {
            return (primary as Class<*>).cast((secondary as Method?)!!.invoke(null, *arrayOf<Any?>(
                primary as Class<*>, Any::class.java)))
        } catch (exception: Exception) {
            throw I9.n_2(exception)
        }
    }

    /**
     * Only kind 10 prints its list, walking forward from the head via c and writing each node as
     * {key:count}, for example "GroupedLinkedMap( {k:2}, {j:0} )". The last ", " is deleted only
     * when at least one node was printed.
     */
    override fun toString(): String {
        if (kind != 10) {
            return super.toString()
        }
        val sb = StringBuilder("GroupedLinkedMap( ")
        val head = primary as t5.c_2
        var current: t5.c_2? = head.c
        var hasEntry = false
        while (current != head) {
            sb.append('{')
            sb.append(current!!.a)
            sb.append(':')
            sb.append(current.b?.size ?: 0)
            sb.append("}, ")
            current = current.c
            hasEntry = true
        }
        if (hasEntry) {
            sb.delete(sb.length - 2, sb.length)
        }
        sb.append(" )")
        return sb.toString()
    }

    /**
     * Throws the lateinit-style exception when the activity's O field is unset. Otherwise m9.m_2.a
     * gets 1 when the update is forced and 0 when not, and m9.d_2.d receives the object held in
     * secondary, the activity and those options.
     */
    override fun i(value: Any?) {
        val appUpdate = value as AppUpdate
        val activity = primary as DashboardActivity
        if (activity.O == null) {
            throw UninitializedPropertyAccessException("lateinit property appUpdateManager has not been initialized")
        }
        val options = m9.m_2.a(if (appUpdate.isForced) 1 else 0)
        m9.d_2.d(secondary as m9.a_2, activity, options)
    }

    /**
     * Responses take the same executor hand-off as t, with tag 12.
     */
    override fun g(call: yi.d_2?, response: Q_2?) {
        (secondary as yi.m_2).a.execute(r4.q_2(this, primary as yi.g_2?, response, 12))
    }
}
