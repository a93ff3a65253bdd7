/*
 * Routes calls from many callback interfaces to one wrapped object whose type depends on how the
 * instance was built: a lock, a byte buffer, a player-like w7.s_2, a media source, a toolbar or
 * the application. Each override casts listener to the type it expects, so calling a method meant
 * for another construction fails at that cast. Only the load callbacks o, v and w branch on
 * variant, treating 6 as the media-source case and every other value as the player case. The
 * attribution callbacks log what they receive, launch coroutines on the application scope when one
 * exists, save first-launch values to preferences and send an analytics event.
 */
package app.tracking

import app.async.CoroutineLauncher
import M7.D_2
import M7.F_2
import M7.I_2
import S6.v_2
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.b0_2
import app.ui.credits.CommonUtils
import app.di3.LogAttributionFailureCoroutine
import app.di3.LogConversionFailureCoroutine
import app.di3.SendAttributionData
import app.ui.text.logWithTag
import app.user.prefs.AnalyticsEvent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.lanletra.recruiter.LanleTraRecruiterApplication
import gg.K_2
import gg.Q_2
import java.io.IOException
import java.lang.reflect.Type
import java.net.BindException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import app.dashboard3.L_2
import app.tracking.e_2
import app.media3.T_2
import util.PreferenceUtils
import t9.p0_2
import w7.p_2
import w7.q_2
import w7.r
import w7.t_2
import w7.u_2
import y.C_2
import y.s_2
import yi.y_2

/**
 * Shared implementation of several callbacks; [variant] selects which behaviour
 * the methods that are shared between them run, and [listener] is the object they act on.
 */
class MultiListener(
    @JvmField val listener: Any?,
    @JvmField val variant: Int
) : n9.c_2, nh.d_2, n.i_2, AppsFlyerConversionListener, N5.a_2, D_2, s7.g_2, vh.m_2, S6.m_2,
    T_2, w3.d_2, s_2, yi.f_2, q5.g_2 {

    /**
     * Each secondary constructor pairs the wrapped object with a fixed variant number; here a
     * ReentrantLock gets 9, and lock and unlock cast listener back to it.
     */
    constructor(lock: ReentrantLock) : this(lock, 9)

    constructor(inner: K_2) : this(inner, 1)

    /**
     * Allocates a private 4-byte buffer, exactly the room one putInt in b needs.
     */
    constructor() : this(ByteBuffer.allocate(4), 14)

    constructor(view: TextView) : this(p2.g_2(view), 3)

    /**
     * The y.D_2 built from the two floats is what get returns for every index.
     */
    constructor(firstValue: Float, secondValue: Float) : this(y.D_2(firstValue, secondValue, 0.01f), 12)

    override fun A(): Type {
        return listener as Type
    }

    override fun B(): Boolean {
        return true
    }

    /**
     * The Long methods C, D, E, a, r, t and y ignore their arguments and return fixed values; only
     * q passes an argument through, returning its second one.
     */
    override fun C(): Long {
        return 0L
    }

    override fun D(value: Long): Long {
        return 1L
    }

    override fun E(first: Long, second: Long): Long {
        return 1L
    }

    override fun F(value: S6.s_2) {}

    override fun a(value: Long): Long {
        return 0L
    }

    /**
     * Hashes the key bytes and then the four big-endian bytes of the Int; a null value returns
     * before anything, the key bytes included, reaches the digest.
     */
    override fun b(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val integer = value as Int? ?: return
        digest.update(keyBytes)
        val buffer = listener as ByteBuffer
        // The shared buffer is locked and rewound before each write, otherwise a second putInt
        // would overflow its four bytes and concurrent callers could interleave their writes.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putInt(integer).array())
        }
    }

    /**
     * The same yi.i_2 is both handed to the source inside an L_2 and returned, so caller and
     * source share one object.
     */
    override fun b0(source: y_2): Any {
        val result = yi.i_2(source)
        source.r(L_2(result, 17))
        return result
    }

    /**
     * Negative values give 0 and all others give -1; for example c(-5) is 0 and c(0) is -1.
     */
    override fun c(value: Long): Int {
        if (value < 0L) {
            return 0
        }
        return -1
    }

    /**
     * Each call builds a new s5.h_2 from the c and d fields of the G3.D_2 held in listener.
     */
    override fun create(): Any {
        val holder = listener as G3.D_2
        return s5.h_2(holder.c as M5.f_2, holder.d as wb.a_2)
    }

    override fun d(index: Int): Long {
        H2.a_2.c(index == 0)
        return 0L
    }

    /**
     * A t_2 error while the player's R is false runs w7.s_2.g on the player and is not stored; any
     * other error, null included, is stored in C.
     */
    fun onPlayerError(error: Nf.m_2?) {
        val isStart = error is t_2
        val player = listener as w7.s_2
        if (isStart && !player.R) {
            w7.s_2.g(player)
            return
        }
        player.C = error
    }

    /**
     * Zero and positive values return the wrapped list itself; negative ones return the shared
     * immutable empty list.
     */
    override fun f(value: Long): List<Any?> {
        if (value >= 0L) {
            @Suppress("UNCHECKED_CAST")
            return listener as List<Any?>
        }
        return Collections.EMPTY_LIST
    }

    /**
     * g and z differ only in the argument given to p_2, 0 here and 1 in z; the work runs later
     * through player.b, not inside this call.
     */
    override fun g() {
        val player = listener as w7.s_2
        player.b.post(p_2(player, 0))
    }

    override fun get(index: Int): C_2 {
        return listener as y.D_2
    }

    fun selectTracks(time: Long, entries: p0_2<*>) {
        // Collecting the paths first lets the check below be one contains call per item in f.
        val list = ArrayList<String>(entries.size)
        for (i in 0 until entries.size) {
            val path: String = (entries[i] as w7.C_2).c.path
            list.add(path)
        }
        var index = 0
        while (index < (listener as w7.s_2).f.size) {
            if (!list.contains(((listener as w7.s_2).f[index] as q_2).b.b.b.path)) {
                val state = (listener as w7.s_2).i.b as u_2
                state.J = false
                state.t()
                if ((listener as w7.s_2).l()) {
                    val player = listener as w7.s_2
                    player.M = true
                    player.J = -9223372036854775807L
                    player.I = -9223372036854775807L
                    player.K = -9223372036854775807L
                }
            }
            index++
        }
        for (i in 0 until entries.size) {
            val entry = entries[i] as w7.C_2
            val player = listener as w7.s_2
            val uri = entry.c
            // Finds the first holder in e whose d is false and whose uri equals the entry's c; a
            // matching holder with d true is skipped, and no match leaves loadable null so the
            // entry is ignored.
            var holderIndex = 0
            var loadable: w7.f_2?
            while (true) {
                val holders = player.e
                if (holderIndex >= holders.size) {
                    loadable = null
                    break
                }
                if (!(holders[holderIndex] as r).d) {
                    val holder = (holders[holderIndex] as r).a
                    if (holder.b.b.b == uri) {
                        loadable = holder.b
                        break
                    }
                }
                holderIndex++
            }
            if (loadable != null) {
                val startTime = entry.a
                // A start time equal to -9223372036854775807L is not copied, and while v.h is true
                // neither the start time nor the sequence is copied.
                if (startTime != -9223372036854775807L) {
                    if (!loadable.v.h) {
                        loadable.v.i = startTime
                    }
                }
                val sequence = entry.b
                if (!loadable.v.h) {
                    loadable.v.j = sequence
                }
                if ((listener as w7.s_2).l()) {
                    val current = listener as w7.s_2
                    if (current.J == current.I) {
                        val entryStart = entry.a
                        loadable.B = time
                        loadable.C = entryStart
                    }
                }
            }
        }
        // With l() true and J equal to I, both are set to the constant and no seek happens; with
        // them different, J is set to the constant and e(I) runs, so J=5000 and I=8000 calls
        // e(8000).
        val player = listener as w7.s_2
        if (player.l()) {
            val pending = player.J
            val requested = player.I
            if (pending == requested) {
                player.J = -9223372036854775807L
                player.I = -9223372036854775807L
                return
            }
            player.J = -9223372036854775807L
            player.e(requested)
            return
        }
        val pendingSeek = player.K
        // A waiting K is applied and cleared only once R is true; while R is false it stays for a
        // later call.
        if (pendingSeek != -9223372036854775807L && player.R) {
            player.e(pendingSeek)
            (listener as w7.s_2).K = -9223372036854775807L
        }
    }

    override fun i(): Int {
        return 1
    }

    /**
     * The cause is chained only when an exception is given; either way the message, even null,
     * becomes the new IOException stored in B.
     */
    fun setLoadError(message: String?, exception: IOException?) {
        (listener as w7.s_2).B = if (exception == null) IOException(message) else IOException(
            message,
            exception
        )
    }

    /**
     * type is ignored; an id outside e fails on the list access.
     */
    override fun l(id: Int, type: Int): v_2 {
        val holder = (listener as w7.s_2).e[id] as r
        return holder.c
    }

    /**
     * Every lock here must be matched by unlock on the same instance, since both reach the one
     * ReentrantLock.
     */
    override fun lock() {
        (listener as ReentrantLock).lock()
    }

    override fun o(loadable: F_2, error: IOException, errorCount: Int): H3.f_2 {
        when (variant) {
            // Reports the failure through source.N.B with a fresh p7.p_2 and task.c, logs it,
            // calls source.x(true) and returns I_2.e.
            6 -> {
                val task = loadable as M7.L_2
                val source = listener as s7.f_2
                val info = p7.p_2()
                source.N.B(info, task.c, error, true)
                N7.a_2.s("DashMediaSource", "Failed to resolve time offset.", error)
                source.x(true)
                return I_2.e
            }
            else -> {
                val task = loadable as w7.f_2
                val player = listener as w7.s_2
                // With O false the error goes to B; with O true a BindException cause returns
                // I_2.d while Q, read before its increment, is under 3, so three such failures
                // retry and the fourth falls to I_2.e; any other cause is wrapped with the task's
                // b.b text into C.
                if (!player.O) {
                    player.B = error
                } else if (error.cause is BindException) {
                    if (player.Q++ < 3) {
                        return I_2.d
                    }
                } else {
                    val message = task.b.b.toString()
                    player.C = Nf.m_2(message, error)
                }
                return I_2.e
            }
        }
    }

    /**
     * A data key named function overwrites the marker, and a null map still sends the event with
     * only the marker.
     */
    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["function"] = "onAppOpenAttribution"

        if (conversionData != null) {
            for ((key, value) in conversionData){
                logWithTag("onAppOpen_attribute: $key = $value", "Debug Logs")
                paramMap[key] = value
            }
        }
        CommonUtils.trackEvent(listener as LanleTraRecruiterApplication, AnalyticsEvent.AF_LOG, paramMap, true)

    }

    /**
     * The coroutine runs only when the application scope exists, but the event is sent either way;
     * a null message is sent as the text null.
     */
    override fun onAttributionFailure(errorMessage: String?) {
        logWithTag("error onAttributionFailure :  $errorMessage", "Debug Logs")
        val application = listener as LanleTraRecruiterApplication
        val scope = application.applicationScope
        if (scope != null) {
            CoroutineLauncher.launch(scope, null, null, LogAttributionFailureCoroutine(application, errorMessage, null), 3)
        }
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["function"] = "onAttributionFailure"
        paramMap["error"] = errorMessage.toString()
        CommonUtils.trackEvent(application, AnalyticsEvent.AF_LOG, paramMap, true)
    }

    /**
     * Same flow as onAttributionFailure, but launches LogConversionFailureCoroutine and sends
     * AF_ERROR with only the error key.
     */
    override fun onConversionDataFail(errorMessage: String?) {
        logWithTag("error onAttributionFailure :  $errorMessage", "Debug Logs")
        val application = listener as LanleTraRecruiterApplication
        val scope = application.applicationScope
        if (scope != null) {
            CoroutineLauncher.launch(scope, null, null, LogConversionFailureCoroutine(application, errorMessage, null), 3)
        }
        CommonUtils.trackEvent(
            application,
            eventName = AnalyticsEvent.AF_ERROR,
            params = hashMapOf(Pair("error", errorMessage.toString())),
            crashlytics = true
        )
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        val application = listener as LanleTraRecruiterApplication
        if (conversionData != null) {
            val scope = application.applicationScope
            if (scope != null) {
                CoroutineLauncher.launch(scope, null, null, SendAttributionData(application, conversionData, null), 3)
            }
            for (key in conversionData.keys) {
                logWithTag("Conversion attribute: $key = ${conversionData[key]}", "Debug Logs")
            }
            // af_status and is_first_launch are read with !!, so a map lacking either throws after
            // the coroutine is launched and before the event is sent.
            val status = conversionData["af_status"]!!.toString()
            // Only the exact text Non-organic takes this branch; every other status, a different
            // case included, counts as organic.
            if (status == "Non-organic") {
                // Channel and media source are saved only when their keys exist with non-null
                // values.
                if (conversionData["is_first_launch"]!!.toString() == "true") {
                    val instance = AppsFlyerLib.getInstance()
                    instance.logEvent(application, "af_first_launch", Q_2.b(Pair("organic", false)))
                    logWithTag("Conversion: First Launch", "Debug Logs")
                    PreferenceUtils.putString(application, "af_status", status)
                    if (conversionData.containsKey("af_channel") && conversionData["af_channel"] != null) {
                        PreferenceUtils.putString(application, "af_channel", conversionData["af_channel"]!!.toString())
                    }
                    if (conversionData.containsKey("media_source") && conversionData["media_source"] != null) {
                        PreferenceUtils.putString(application, "media_source", conversionData["media_source"]!!.toString())
                    }
                } else {
                    logWithTag("Conversion: Not First Launch", "Debug Logs")
                }
            } else {
                // The organic branch saves only the status, and only on a first launch.
                if (conversionData["is_first_launch"]!!.toString() == "true") {
                    val instance = AppsFlyerLib.getInstance()
                    instance.logEvent(application, "af_first_launch", Q_2.b(Pair("organic", true)))
                    PreferenceUtils.putString(application, "af_status", status)
                }
                logWithTag("Conversion: This is an organic install.", "Debug Logs")
            }
        }
        // Every value is turned into text; a null map sends AF_CONVERSION with no parameters.
        val paramMap: MutableMap<String, Any?> = HashMap()
        if (conversionData != null) {
            for ((key, value) in conversionData) {
                paramMap[key] = value.toString()
            }
        }
        CommonUtils.trackEvent(application, AnalyticsEvent.AF_CONVERSION, paramMap, true)
    }

    override fun p(menu: n.k_2, item: MenuItem): Boolean {
        return false
    }

    override fun q(first: Long, second: Long): Long {
        return second
    }

    override fun r(first: Long, second: Long): Long {
        return 0L
    }

    override fun t(first: Long, second: Long): Long {
        return -9223372036854775807L
    }

    /**
     * The argument is ignored; every call returns the same wrapped t7.j_2.
     */
    override fun u(value: Long): t7.j_2 {
        return listener as t7.j_2
    }

    override fun unlock() {
        (listener as ReentrantLock).unlock()
    }

    override fun v(loadable: F_2, elapsedMs: Long, durationMs: Long) {
        when (variant) {
            // Records completion through source.N.x, sets i0 to task.f minus elapsedMs, then calls
            // source.x(true); f=10000 and elapsedMs=300 gives i0=9700.
            6 -> {
                val task = loadable as M7.L_2
                val source = listener as s7.f_2
                val info = p7.p_2()
                source.N.x(info, task.c)
                source.i0 = (task.f as Long) - elapsedMs
                source.x(true)
                return
            }
            else -> {
                val task = loadable as w7.f_2
                val player = listener as w7.s_2
                // When m() is non-zero, a() runs on at most one holder, the first whose a.b is
                // this very task by identity, and d.J becomes 1 whether or not one matched.
                if (player.m() != 0L) {
                    var i = 0
                    while (true) {
                        val holders = player.e
                        if (i >= holders.size) {
                            break
                        }
                        val holder = holders[i] as r
                        if (holder.a.b === task) {
                            holder.a()
                            break
                        }
                        i++
                    }
                    player.d.J = 1
                    return
                }
                // With m() zero, w7.s_2.g runs only while R is false.
                if (!player.R) {
                    w7.s_2.g(player)
                }
                return
            }
        }
    }

    override fun w(loadable: F_2, elapsedMs: Long, durationMs: Long, released: Boolean) {
        // Only variant 6 reacts, passing -1, nulls, 0 and -9223372036854775807L for the remaining
        // arguments; all other variants ignore the call.
        when (variant) {
            6 -> {
                val task = loadable as M7.L_2
                val source = listener as s7.f_2
                val info = p7.p_2()
                source.N.v(info, task.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
                return
            }
        }
    }

    override fun x(menu: n.k_2) {
        val toolbar = listener as Toolbar
        val menuState = toolbar.a.P
        // A present a.P whose i() is true stops the call before any provider sees the menu.
        if (menuState != null && menuState.i()) {
            return
        }
        // Iterating the CopyOnWriteArrayList walks a snapshot, so providers added or removed
        // during the loop do not disturb it; each gets u(menu) in list order.
        @Suppress("UNCHECKED_CAST")
        for (provider in toolbar.f0.b as CopyOnWriteArrayList<X1.n_2>) {
            (provider as b0_2).a.u(menu)
        }
    }

    override fun y(first: Long, second: Long): Long {
        return 0L
    }

    override fun z() {
        val player = listener as w7.s_2
        player.b.post(p_2(player, 1))
    }

    /**
     * Returns field a of the wrapped e_2.
     */
    override fun zza(): Any {
        return (listener as e_2).a
    }

}
