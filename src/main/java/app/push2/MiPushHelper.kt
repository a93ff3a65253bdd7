/*
 * Implements many unrelated interfaces in one class whose type code, fixed at construction,
 * selects what toString and zza produce. The companion keeps a deadline-ordered singly linked list
 * behind a shared head node: scheduleTimeout computes a node's absolute deadline, inserts it and
 * signals when it becomes first, while awaitTimeout removes the first expired node or waits. Other
 * helpers build a calendar style from attributes, detect MIUI through a system property, and pass
 * a push token to a handler created once per key.
 */
package app.push2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.SparseIntArray

import com.google.android.gms.internal.mlkit_common.zzss
import com.google.android.gms.internal.mlkit_vision_text_common.zzbk
import com.google.android.gms.internal.mlkit_vision_text_common.zzr
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb
import com.google.android.gms.internal.mlkit_vision_text_common.zzy

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

import android.os.Build

open class MiPushHelper(
    @JvmField val type: Int,
) : Q3.N_2, I9.f_2, S6.m_2, y2.b_2, zzu<Any, Any>, r7.l_2<Any>, M7.K_2<Any>, wi.o_2<Any?> {

    /**
     * The context is ignored; this constructor always yields type 4.
     */
    constructor(context: Context) : this(4)

    companion object {
        @JvmField
        var instance: MiPushHelper? = null

        // Inserts the node into the watchdog queue, ordered by remaining time.
        @JvmStatic
        fun scheduleTimeout(node: hi.f_2, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first call creates the head node and starts a daemon watchdog thread, which does
            // not keep the process alive by itself.
            if (hi.f_2.l == null) {
                hi.f_2.l = hi.f_2()
                val thread: Thread = hi.c_2("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            // node.c() acts as an absolute nanoTime deadline; with both set the earlier wins, e.g.
            // a 5s timeout and a deadline 3s away give now + 3s.
            if (timeoutNanos != 0L && hasDeadline) {
                node.g = Math.min(timeoutNanos, node.c() - now) + now
            } else if (timeoutNanos != 0L) {
                node.g = timeoutNanos + now
            } else {
                // A zero timeout with no deadline leaves nothing to schedule and is rejected.
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.g = node.c()
            }
            // Comparing offsets from now rather than raw nanoTime values keeps the ordering
            // correct if the clock wraps.
            val remaining = node.g - now
            var prev: hi.f_2 = hi.f_2.l!!
            var next: hi.f_2?
            while (true) {
                next = prev.f
                // Strict less-than places a node after others with the same deadline, keeping ties
                // in arrival order.
                if (next == null || remaining < next.g - now) {
                    break
                }
                prev = next
            }
            node.f = next
            prev.f = node
            // Only a new first node shortens the waiter's sleep, so other inserts skip the signal.
            if (prev === hi.f_2.l) {
                hi.f_2.i.signal()
            }
        }

        // Returns the timed-out node, the head when idle for too long, or null after waiting.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): hi.f_2? {
            val head: hi.f_2 = hi.f_2.l!!
            val first = head.f
            // Empty list: wait up to j milliseconds, then return the head only if the list is
            // still empty and at least k nanoseconds passed, so the caller can detect idleness.
            if (first == null) {
                val start = System.nanoTime()
                hi.f_2.i.await(hi.f_2.j, TimeUnit.MILLISECONDS)
                return if (hi.f_2.l!!.f == null && System.nanoTime() - start >= hi.f_2.k) {
                    hi.f_2.l
                } else {
                    null
                }
            }
            val now = System.nanoTime()
            val waitNanos = first.g - now
            // Not yet due: sleep until its deadline or a signal, then return null so the caller
            // checks again.
            if (waitNanos > 0L) {
                hi.f_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // Unlinks the expired first node; the list stays sorted because only the front is
            // removed.
            hi.f_2.l!!.f = first.f
            first.f = null
            first.e = 2
            return first
        }

        @JvmStatic
        fun createCalendarItemStyle(context: Context, styleResId: Int): MiPushHelper {
            u1.a_2.o("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val array = context.obtainStyledAttributes(styleResId, C8.a_2.x)
            // Attribute indexes 0, 2, 1 and 3 map to left, top, right and bottom, each defaulting
            // to 0.
            val left = array.getDimensionPixelOffset(0, 0)
            val top = array.getDimensionPixelOffset(2, 0)
            val right = array.getDimensionPixelOffset(1, 0)
            val bottom = array.getDimensionPixelOffset(3, 0)
            val insets = Rect(left, top, right, bottom)
            y9.b_2.A(context, array, 4)
            y9.b_2.A(context, array, 9)
            y9.b_2.A(context, array, 7)
            array.getDimensionPixelSize(8, 0)
            d9.k_2.a(context, array.getResourceId(5, 0), array.getResourceId(6, 0), d9.a_2(0)).a()
            // Recycled only after the last read, since a recycled TypedArray must not be accessed.
            array.recycle()
            val style = MiPushHelper(13)
            u1.a_2.p(insets.left)
            u1.a_2.p(insets.top)
            u1.a_2.p(insets.right)
            u1.a_2.p(insets.bottom)
            return style
        }
    }

    override fun F(seekMap: S6.s_2) {
        throw UnsupportedOperationException()
    }

    /**
     * a() and d() always throw NoSuchElementException, and next() always returns false.
     */
    override fun a(): Long {
        throw NoSuchElementException()
    }

    /**
     * Only the first line of the stream is read and parsed.
     */
    @Throws(IOException::class)
    override fun b(uri: Uri, inputStream: M7.o_2): Any =
        N7.x_2.M(BufferedReader(InputStreamReader(inputStream)).readLine())

    override fun c(viewportHint: Q3.j2_2) {}

    override fun d(): Long {
        throw NoSuchElementException()
    }

    /**
     * Returns null unless the temporal supports EPOCH_DAY, whose value is then converted.
     */
    override fun f(temporal: wi.k_2): Any? {
        val field = wi.a_2.EPOCH_DAY
        if (temporal.a(field)) {
            return si.e_2.Q(temporal.i(field))
        }
        return null
    }

    override fun g() {
        throw UnsupportedOperationException()
    }

    open fun onActivity(activity: Activity) {}

    open fun getIdMap(): Array<SparseIntArray?>? = null

    override fun l(trackId: Int, trackType: Int): S6.v_2 {
        throw UnsupportedOperationException()
    }

    open fun isMiUi(): Boolean {
        val str: String? = try {
            // Non-Xiaomi devices return false before any reflection; SystemProperties is a hidden
            // platform class, so it is loaded by name.
            if (Build.MANUFACTURER != "Xiaomi") return false
            val classLoader = MiPushHelper::class.java.classLoader ?: return false
            val clazz = classLoader.loadClass("android.os.SystemProperties")
            val method = clazz.getDeclaredMethod("get", String::class.java)
            method.invoke(clazz, "ro.miui.ui.version.code") as String
        } catch (ignore: Exception) {
            d9.e_2.G(1, 2) { "MiPush_6.6.0_MoEMiPushHelper getMiUiVersion() : MiUI version not found" }
            null
        }
        return !str.isNullOrEmpty()
    }

    open fun passPushToken(context: Context, pushToken: String) {
        val instance: Nd.q_2? = rd.k_2.c
        // Without the initialised instance no handler can be built, so the token is dropped after
        // logging.
        if (instance == null) {
            d9.e_2.G(0, 3) {
                "MiPush_6.6.0_MoEMiPushHelper passPushToken() : Instance not initialised, cannot process further"
            }
            return
        }

        val token = "YOUR_APP_ID"

        val map = Se.b_2.a
        // Double-checked lookup: an unlocked read first, then a recheck under the class lock so
        // racing callers here share one handler per key.
        var line = map[token] as Se.a_2?
        if (line == null) {
            line = synchronized(Se.b_2::class.java) {
                var svc = map[token] as Se.a_2?
                if (svc == null) {
                    svc = Se.a_2(instance)
                }
                map[token] = svc
                svc
            }
        }

        line.a.e.z(Ba.c_2(context, line, pushToken))
    }

    override fun next(): Boolean = false

    open fun getIdMapForActivity(activity: Activity): Array<SparseIntArray?>? = null

    open fun getIdMapForCalendar(): Array<SparseIntArray?>? = null

    override fun r(container: C3.i_2): Any {
        container.a(Ua.h_2::class.java)
        zzss.zzb("common")
        return Sa.a_2(0)
    }

    /**
     * Type 18 prints a fixed config description; every other type uses the default Object text.
     */
    override fun toString() =
        if (type == 18)
            "NetworkAuthorizationConfig(isJwtEnabled=false)"
        else
            super.toString()

    override fun zza(o: Any): Any =
        when (type) {
            10 -> Ya.a_2(o as zzvb)
            else -> {
                val element = o as zzr
                val points = y9.b_2.R(element.zzb)
                // When zzy.zzb flags a value, text becomes empty and language becomes und, the BCP
                // 47 tag for undetermined.
                val text = if (zzy.zzb(element.zzd)) "" else element.zzd
                val boundingBox = y9.b_2.Q(points)
                val language = if (zzy.zzb(element.zzf)) "und" else element.zzf
                val recognizedLanguages = zzbk.zzh()
                Ya.a_2(text, boundingBox, points, language, recognizedLanguages)
            }
        }
}
