/*
 * Routes many unrelated callback interfaces through a single class: each instance carries a fixed
 * `type` code and an untyped `target`, and every method casts `target` to the one kind of object
 * it works on before delegating to it. Constructors choose the code and usually build the matching
 * target, such as a state flow, a deque pool, an AtomicBoolean, audio attributes or an array of
 * y.t_2 arrays. A method must only be called on an instance whose target has the type that method
 * casts to; otherwise the cast fails at run time. Only onComplete branches on `type` itself. Every
 * other method relies on the caller having paired the instance with the right target.
 */
package app.dispatch

import E.V0_2
import F.l_2
import M6.c0_2
import M7.D_2
import M7.F_2
import M7.H_2
import M7.I_2
import M7.L_2
import M7.n_2
import kotlinx.coroutines.flow.MutableStateFlow
import S2.h0_2
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import b1.M_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lanletra.recruiter.ui.DashboardActivity
import app.ui2.k_2
import app.core2.o_2
import app.core2.t_2
import g1.x_2
import g2.P_2
import g2.S_2
import g2.Z
import g2.a0_2
import gg.u_2
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import o.T_2
import w5.A_2
import w5.p_2
import w5.q_2
import w5.v_2
import w5.z_2
import y.k0_2
import y0.y_2

class MultiTypeCallback : F.b_2, Continuation<Any?, Any?>, M9.a_2, OnCompleteListener<Any?>, k_2, T_2, D_2, q_2, z_2 {

    /**
     * Set once by every constructor; read here only by onComplete, where 14 means "resume a
     * continuation" and every other value means "count down a latch".
     */
    @JvmField
    val type: Int

    /**
     * Stays null after the (Int, Boolean) constructor, so it must be assigned before any method
     * that casts it. Because each method casts it independently, one instance only supports the
     * methods whose casts match what is stored here.
     */
    @JvmField
    var target: Any? = null

    /**
     * The boolean argument is ignored, and target is left unset.
     */
    constructor(type: Int, boolean: Boolean) {
        this.type = type
    }

    /**
     * Forwards the two offsets unchanged to p on the object returned by u(). resizeBy and the two
     * pivot methods use the same p call.
     */
    fun pan(x: Float, y: Float) {
        (target as wb.a_2).u().p(x, y)
    }

    /**
     * Retries until j accepts the pair (value read, value chosen), so a write from another thread
     * between the read and j leads to a fresh decision on the newer value. A current S_2 or a0_2.b
     * is always replaced. A g2.d_2 is replaced only by a state with a larger `a`: current a=3 and
     * new a=5 replaces, but new a=3 keeps it. A P_2 is never replaced. Any other current value
     * throws o_2(0). When nothing is replaced, j is still called with the current value on both
     * sides.
     */
    fun updateState(newState: Z) {
        val stateFlow = target as MutableStateFlow<Any?>
        var current: Any?
        var next: Z
        do {
            current = stateFlow.value
            next = current as Z
            // The S_2 and a0_2.b test runs first, so those states win before any `a` comparison is
            // made.
            val replace = when {
                next is S_2 || next == a0_2.b -> true
                next is g2.d_2 -> newState.a > next.a
                next is P_2 -> false
                else -> throw o_2(0)
            }
            if (replace) {
                next = newState
            }
        } while (!stateFlow.j(current, next))
    }

    /**
     * All three flag arguments to U.S_2.a are fixed here, and the caller controls only channel,
     * position, overwrite and duration. The boolean that M_2.c derives from the result selects
     * which of the two Q.P_2 values is handed back to the same target through o.
     */
    fun selectCursor(
        channel: x_2,
        position: Long,
        overwrite: Boolean,
        duration: h0_2
    ) {
        // M_2.c returning true selects Cursor; false selects Selection.
        val preferredAudioLanguage: Q.P_2 = if (M_2.c(U.S_2.a(target as U.S_2, channel, position, overwrite, false, duration, false))) {
            Q.P_2.Cursor
        } else Q.P_2.Selection

        (target as U.S_2).o(preferredAudioLanguage)
    }

    /**
     * a, b and c are empty implementations for every instance, whatever its type or target.
     */
    override fun a(value: Int) {}

    override fun b(value: Int) {}

    override fun c(value: Int, offset: Float) {}

    /**
     * Passes all five arguments straight through to o, in the same order.
     */
    fun morphSetBounds(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (target as wb.a_2).u().o(left, top, right, bottom, clipOp)
    }

    /**
     * Works only when target is a DashboardActivity.
     */
    override fun e() {
        (target as DashboardActivity).E()
    }

    /**
     * Each op code maps to one call on J, with the op's b and d passed as the two arguments. Code
     * 4 is the only one that also passes the RecyclerView itself as the first argument. Codes
     * other than 1, 2, 4 and 8 are ignored silently.
     */
    fun dispatchUpdate(updateOp: U3.a_2) {
        when (updateOp.a) {
            1 -> (target as RecyclerView).J.j0(updateOp.b, updateOp.d)
            2 -> (target as RecyclerView).J.m0(updateOp.b, updateOp.d)
            4 -> (target as RecyclerView).J.o0(
                (target as RecyclerView),
                updateOp.b,
                updateOp.d
            )
            8 -> (target as RecyclerView).J.l0(updateOp.b, updateOp.d)
        }
    }

    override fun g(v0: V0_2, value: Float?, velocity: Float?, d: F.d_2, continuation: F.g_2): Any? {
        // A null value or velocity throws NullPointerException here, before any work is done.
        val startValue = value!!
        val startVelocity = velocity!!
        val spec = y.d_2.b(0.0f, startVelocity, 28)
        // The start passed on has the magnitude of value but the sign of velocity: value -40 with
        // velocity 300 gives 40, and velocity 0 gives 0 whatever the value.
        val magnitude = Math.abs(startValue)
        val result = l_2.c(v0, Math.signum(startVelocity) * magnitude, startValue, spec, target as k0_2, d, continuation)
        // A suspension marker is returned as is, so the calling coroutine machinery can resume
        // later; any other result must be an F.a_2.
        if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            return result
        }
        return result as F.a_2
    }

    /**
     * Scans the B() children from A(i), skipping null holders and those for which j() is true, and
     * compares each holder's c with position. A match whose `a` is absent from f.d ends the scan
     * at once. A match whose `a` is in f.d is only remembered, and a later match overwrites it.
     */
    fun findViewHolderForPosition(position: Int): RecyclerView.ViewHolder? {
        val childCount = (target as RecyclerView).f.B()
        var found: RecyclerView.ViewHolder? = null
        for (i in 0 until childCount) {
            val holder = RecyclerView.M((target as RecyclerView).f.A(i))
            if (holder != null && !holder.j() && holder.c == position) {
                if (!((target as RecyclerView).f.d as ArrayList<*>).contains(holder.a)) {
                    found = holder
                    break
                }
                // Hidden holders are remembered but a visible one is preferred.
                found = holder
            }
        }
        // The membership test is repeated because `found` may be a remembered match rather than
        // one taken at the break. Such a match is rejected and null is returned, with a log line
        // when X0 is set.
        if (found != null) {
            if (!((target as RecyclerView).f.d as ArrayList<*>).contains(found.a)) {
                return found
            }
            if (RecyclerView.X0) {
                Log.d("RecyclerView",
                    "assuming view holder cannot be find because it is hidden"
                )
            }
        }
        return null
    }

    /**
     * Throws ClassCastException if the flow currently holds something other than a Z.
     */
    fun currentState(): Z {
        return (target as MutableStateFlow<Any?>).value as Z
    }

    /**
     * z() packs two floats into one Long, with the high 32 bits and the low 32 bits each holding
     * one float's raw bits. pad_y and pad_y_end are taken from the high float, and pad_x and
     * pad_x_end from the low one. For example, high 100 and low 50 with pads (10, 5, 20, 15) give
     * 100-(20+10)=70 and 50-(15+5)=30.
     */
    fun resizeBy(pad_y: Float, pad_x: Float, pad_y_end: Float, pad_x_end: Float) {
        val drawScope = target as wb.a_2
        val canvas = drawScope.u()
        val width = Float.fromBits((drawScope.z() shr 32).toInt()) - (pad_y_end + pad_y)
        val height = Float.fromBits((drawScope.z() and 0xffffffffL).toInt()) - (pad_x_end + pad_x)
        // Repacks in the same layout as z(): width bits shifted into the high half and height bits
        // masked into the low half. The `let` receiver is not used.
        val size = (width.toRawBits().toLong() and 0xffffffffL).let { (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32) }
        // A negative result on either side reaches y_2.a with the message below before M receives
        // the size.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
            y_2.a("Width and height must be greater than or equal to zero")
        }
        // The new size is applied before p shifts by the leading pads, and both calls go to the
        // same draw scope.
        drawScope.M(size)
        canvas.p(pad_y, pad_x)
    }

    /**
     * The analytics event is sent before O is called, so it is recorded even if O navigates away.
     * Both calls require target to be a DashboardActivity.
     */
    override fun k() {
        val event = app.user.prefs.AnalyticsEvent.BUY_CREDITS_CLICKED
        val activity = target as DashboardActivity
        ih.StringValueOf.n(activity, event, null, 6)
        activity.O(qc.e_2.USER_DASHBOARD)
    }

    /**
     * Works over the half-open range [positionStart, positionStart + itemCount): start 5 and count
     * 3 affect c values 5, 6 and 7 but not 8, and a count of 0 affects nothing. Attached holders
     * for which q() is true are left alone. Matching holders get flag 2. A null payload adds flag
     * 1024, and otherwise the payload is appended unless that same bit is already set in j. Once
     * 1024 is present, later payloads are dropped.
     */
    fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int,
        payload: Any?,
    ) {
        val childCount = (target as RecyclerView).f.B()
        val positionEnd = positionStart + itemCount
        for (i in 0 until childCount) {
            val child = (target as RecyclerView).f.A(i)
            val holder = RecyclerView.M(child)
            if (holder != null && !holder.q()) {
                val pos = holder.c
                if (pos >= positionStart && pos < positionEnd) {
                    holder.a(2)
                    if (payload == null) {
                        holder.a(1024)
                    } else if ((0x400 and holder.j) == 0) {
                        // k is created lazily on the first payload, and l wraps that same list as
                        // an unmodifiable view, so payloads added later to k also show through l.
                        if (holder.k == null) {
                            holder.k = ArrayList()
                            holder.l = Collections.unmodifiableList(holder.k)
                        }
                        holder.k.add(payload)
                    }
                    (child.layoutParams as U3.T_2).c = true
                }
            }
        }
        val recycler = (target as RecyclerView).c
        val cachedViews = recycler.c
        // Cached holders in range also get flag 2 and are passed by index to recycler.g. Walking
        // from the last index down keeps the lower indices still to be visited unchanged if g
        // shortens the list.
        for (i in cachedViews.size - 1 downTo 0) {
            val holder = cachedViews[i] as RecyclerView.ViewHolder?
            if (holder != null) {
                val pos = holder.c
                if (pos >= positionStart && pos < positionEnd) {
                    holder.a(2)
                    recycler.g(i)
                }
            }
        }
        (target as RecyclerView).H0 = true
    }

    /**
     * Every holder whose c is at or after positionStart is shifted by itemCount. With start 4 and
     * count 2, c=3 stays and c=4 moves on by 2, as the log line shows. Attached holders for which
     * q() is true are skipped, but the cached loop has no such check. requestLayout and setting G0
     * happen only after both passes.
     */
    fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val childCount = (target as RecyclerView).f.B()
        for (i in 0 until childCount) {
            val holder = RecyclerView.M((target as RecyclerView).f.A(i))
            if (holder != null && !holder.q() && holder.c >= positionStart) {
                if (RecyclerView.X0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child "
                                + i + " holder " + holder + " now at position " + (holder.c + itemCount))
                }
                holder.n(itemCount, false)
                (target as RecyclerView).D0.f = true
            }
        }
        val cachedViews = (target as RecyclerView).c.c
        val size = cachedViews.size
        for (i in 0 until size) {
            val holder = cachedViews[i] as RecyclerView.ViewHolder?
            if (holder != null && holder.c >= positionStart) {
                if (RecyclerView.X0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached "
                                + i + " holder " + holder + " now at position " + (holder.c + itemCount))
                }
                holder.n(itemCount, false)
            }
        }

        (target as RecyclerView).requestLayout()
        (target as RecyclerView).G0 = true
    }

    /**
     * The factory argument is ignored; each call wraps this same instance in a new A_2.
     */
    override fun m0(factory: v_2): p_2 {
        return A_2(this)
    }

    /**
     * Forwards the bundle under the fixed "clx" and "_ae" arguments.
     */
    override fun n(bundle: Bundle) {
        (target as C9.c_2).a("clx", "_ae", bundle)
    }

    /**
     * retryDelayMs starts at the sentinel -9223372036854775807L, and staying at that value selects
     * I_2.f instead of a retry. Errors of type c0_2, FileNotFoundException, M7.y_2 or H_2 never
     * leave the sentinel.
     */
    override fun o(loadable: F_2, error: IOException, errorCount: Int): H3.f_2 {
        val documentResponse = loadable as L_2
        val source = target as s7.f_2
        val eventId = p7.p_2.a
        val loadTaskId = documentResponse.a
        val uri = documentResponse.d.c
        val loadEventInfo = p7.p_2()
        var retryDelayMs = -9223372036854775807L
        if (error !is c0_2 && error !is FileNotFoundException && error !is M7.y_2 && error !is H_2) {
            val reasonField = n_2.b
            var cause: Throwable? = error
            // A cause with reason 2008 means the resource is gone, so no retry is scheduled.
            while (cause != null && !(cause is n_2 && cause.a == 2008)) {
                cause = cause.cause
            }
            if (cause == null) {
                // The delay grows by one second per earlier error and is capped at five seconds:
                // errorCount 1 gives 0, 3 gives 2000, and 7 gives 5000 rather than 6000.
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
            }
        }
        val loadErrorAction: H3.f_2 =
            if (retryDelayMs == -9223372036854775807L) {
                I_2.f
            } else {
                H3.f_2(0, retryDelayMs, false)
            }
        // The value that a() reports on the chosen action is inverted, and that inverted flag is
        // passed as the last argument to N.B, together with the loadable's c and the error.
        val wasCanceled = !loadErrorAction.a()
        source.N.B(loadEventInfo, documentResponse.c, error, wasCanceled)
        return loadErrorAction
    }

    /**
     * For type 14 the exception is checked first, so a failed task resumes through t_2.a(e) even
     * if it was also canceled. A canceled task with no exception calls k(null) instead of
     * resuming. Every other type treats target as a CountDownLatch and counts it down once per
     * completion, whatever the outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            14 -> {
                val e = task.exception
                val continuation = target as Lh.n_2<Any?>
                if (e == null) {
                    if (task.isCanceled) {
                        continuation.k(null)
                    } else {
                        continuation.resumeWith(task.result)
                    }
                } else {
                    continuation.resumeWith(t_2.a(e))
                }
            }
            else -> (target as CountDownLatch).countDown()
        }
    }

    /**
     * Moving forward (from < to) pulls each position between them back by 1, and moving backward
     * pushes them forward by 1; the moved holder itself jumps by to - from. From 2 to 5: c=2 moves
     * by +3, and c=3, 4, 5 move by -1. From 5 to 2: c=5 moves by -3, and c=2, 3, 4 move by +1. The
     * range is inclusive at both ends, and neither loop here checks q().
     */
    fun onItemRangeMoved(fromPosition: Int, toPosition: Int) {
        val childCount = (target as RecyclerView).f.B()

        val (start, end, inBetweenOffset) = if (fromPosition < toPosition) {
            Triple(fromPosition, toPosition, -1)
        } else {
            Triple(toPosition, fromPosition, 1)
        }
        for (i in 0 until childCount) {
            val holder = RecyclerView.M((target as RecyclerView).f.A(i))
            if (holder == null) {
                continue
            }
            val position = holder.c
            if (position in start..end) {
                if (RecyclerView.X0) {
                    Log.d("RecyclerView", ("offsetPositionRecordsForMove attached child "
                            + i + " holder " + holder))
                }
                if (holder.c == fromPosition) {
                    holder.n(toPosition - fromPosition, false)
                } else {
                    holder.n(inBetweenOffset, false)
                }
                (target as RecyclerView).D0.f = true
            }
        }
        val recycler = (target as RecyclerView).c
        // The same bounds and offset are computed again and applied to the recycler's cached
        // holders, so cached and attached holders stay consistent.
        val (cacheStart, cacheEnd, cacheOffset) = if (fromPosition < toPosition) {
            Triple(fromPosition, toPosition, -1)
        } else {
            Triple(toPosition, fromPosition, 1)
        }
        val cachedViews = recycler.c
        val size = cachedViews.size
        for (i in 0 until size) {
            val holder = cachedViews[i] as RecyclerView.ViewHolder?
            if (holder != null) {
                val position = holder.c
                if (position in cacheStart..cacheEnd) {
                    if (position == fromPosition) {
                        holder.n(toPosition - fromPosition, false)
                    } else {
                        holder.n(cacheOffset, false)
                    }
                    if (RecyclerView.X0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i + " holder " + holder)
                    }
                }
            }
        }
        (target as RecyclerView).requestLayout()
        (target as RecyclerView).G0 = true
    }

    /**
     * The error is always logged. It is dispatched through the handler only when the dispatcher's
     * b is non-null; otherwise nothing further happens.
     */
    fun onAudioSinkError(error: Exception) {
        H2.a_2.n("MediaCodecAudioRenderer", "Audio sink error", error)
        val eventDispatcher = (target as N2.A_2).Z0
        val handler = eventDispatcher.b as Handler?
        if (handler != null) {
            handler.post(N2.h_2(eventDispatcher, error, 5))
        }
    }

    fun onReset() {}

    /**
     * Neither failure escapes this method. A throw from the inner block, including G, is logged
     * with he.d_2.c, and F still runs afterward. A throw from F or the logging calls is caught by
     * the outer block and logged with he.d_2.f, and the final state label is then skipped.
     */
    fun initialize(ctx: Context, sdkInstance: Nd.q_2) {
        val migrateDbLabel = Id.a_2(this, 11)
        val logger = sdkInstance.d
        Md.g_2.c(logger, 0, migrateDbLabel, 3)
        try {
            Md.g_2.c(logger, 0, he.d_2.d, 3)
            try {
                val migrateStorageLabel = he.d_2.b
                Md.g_2.c(logger, 0, migrateStorageLabel, 3)
                val migrateSharedPreferencesLabel = Bd.k_2("pref_moe_encrypted", 8)
                Md.g_2.c(logger, 0, migrateSharedPreferencesLabel, 3)
                com.bumptech.glide.b_2.G(ctx, "pref_moe_encrypted")
            } catch (t: Throwable) {
                logger.a(1, t, he.d_2.c)
            }
            com.bumptech.glide.b_2.F(ctx, sdkInstance)
            val stateLabel = he.d_2.e
            Md.g_2.c(logger, 0, stateLabel, 3)
        } catch (t: Throwable) {
            logger.a(1, t, he.d_2.f)
        }
    }

    /**
     * Runs three independent steps, each inside its own try, so a failure in one does not stop the
     * next.
     */
    fun migrateDbLabel(ctx: Context, sdkInstance: Nd.q_2) {
        Md.g_2.c(sdkInstance.d, 0, Id.a_2(this, 12), 3)
        // The same `migration` object supplies the labels for every log line and, through its b
        // and c, the context and instance used by the preference step.
        val migration = Z2.q_2(ctx, sdkInstance, 10)
        try {
            Md.g_2.c(sdkInstance.d, 0, he.d_2(8, migration), 3)
            // Builds a second instance from the same `a` and `c` as sdkInstance but with this
            // separately built config, so Z2.q_2.t receives two instances and two databases opened
            // from them.
            val config = z4.m_2()
            val dataAccessor = ni.c_2(H2.d_2(false, 13))
            config.l = dataAccessor
            val storageConfig = sdkInstance.b.f as Ud.b_2
            config.f = storageConfig
            val instanceMeta = sdkInstance.a
            val plainInstance = Nd.q_2(instanceMeta, config, sdkInstance.c)
            val plainDb = ie.c_2(ctx, plainInstance)
            val encryptedDb = ie.c_2(ctx, sdkInstance)
            // The finally block closes both writable databases even if t throws. The
            // "MOEInteractions" database is deleted only when t returns normally.
            try {
                Z2.q_2.t(ctx, plainInstance, sdkInstance, plainDb, encryptedDb)
            } finally {
                (plainDb.a.a_4 as ie.f_2).writableDatabase.close()
                (encryptedDb.a.a_4 as ie.f_2).writableDatabase.close()
            }
            ctx.deleteDatabase("MOEInteractions")
            Md.g_2.c(sdkInstance.d, 0, he.d_2(9, migration), 3)
        } catch (t: Throwable) {
            sdkInstance.d.a(1, t, he.d_2(10, migration))
        }
        val migrationContext = migration.b as Context
        val migrationInstance = migration.c as Nd.q_2
        try {
            Md.g_2.c(migrationInstance.d, 0, he.d_2(11, migration), 3)
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences = migrationContext.getSharedPreferences("pref_moe", 0)
            val defaultHandler = ke.b_2.a
            val instanceMeta = migrationInstance.a
            val storageHandler = ke.b_2.a
            // If ke.b_2.a is null, or it returns no encrypted store, no values are copied and the
            // "pref_moe" file keeps its contents.
            val encryptedSharedPreference = if (storageHandler != null) {
                storageHandler.getEncryptedSharedPreference(migrationContext, instanceMeta)
            } else {
                null
            }
            if (encryptedSharedPreference != null) {
                val editor = encryptedSharedPreference.edit()
                val all = sharedPreferences.all
                // Copy every plain preference into the encrypted store.
                for ((key, value) in all) {
                    when (value) {
                        is String -> editor.putString(key, value)
                        is Set<*> -> {
                            // Sets are read again through getStringSet, and empty or null sets are
                            // not copied. Values of any type not listed below are skipped.
                            val stringSet = sharedPreferences.getStringSet(key, gg.M_2.a)
                            if (stringSet != null && !stringSet.isEmpty()) {
                                editor.putStringSet(key, stringSet)
                            }
                        }
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                    }
                }
                // The encrypted editor is committed before the plain file is cleared.
                editor.commit()
                sharedPreferences.edit().clear().commit()
                Md.g_2.c(migrationInstance.d, 0, he.d_2(12, migration), 3)
            }
        } catch (t: Throwable) {
            migrationInstance.d.a(1, t, he.d_2(13, migration))
        }
        val client = he.c_2.a
        val clientContext = migration.b as Context
        val clientInstance = migration.c as Nd.q_2

        // Removal happens while holding the lock on the he.c_2 class object.
        synchronized(he.c_2::class.java) {
            he.c_2.a.remove("EFDC1TIDDTT3KJAWF4QU66OR") as Qd.a_2?
        }
    }

    /**
     * In both outcomes the result comes from provider.V. On failure, the fixed "NO_RECAPTCHA"
     * string is passed after logging, so callers always receive a value rather than an exception.
     * On success, the task result must be a String, or the cast throws.
     */
    override fun then(taskResult: Task<Any?>): Any? {
        val successful = taskResult.isSuccessful
        val provider = target as com.bumptech.glide.d_2
        if (!successful) {
            val ex: Exception? = taskResult.exception
            com.google.android.gms.common.internal.F_2.g(ex)
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + ex!!.message + "\n\n Failing open with a fake token.")
            return provider.V("NO_RECAPTCHA")
        }
        return provider.V(taskResult.result as String)
    }

    /**
     * Each call creates a new m_2 with the fixed first argument 1, reading through the
     * ContentResolver held in target.
     */
    override fun u(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.m_2(
            1,
            uri,
            target as ContentResolver
        )
    }

    /**
     * Handles a completed load. The completion is reported first. Then the code counts how many
     * leading periods of the previous manifest start before the new first period. For example, old
     * starts 0, 10 and 20 against a new first start of 15 give removedPeriodCount 2.
     */
    override fun v(loadable: F_2, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val documentResponse: L_2 = loadable as L_2
        val source = target as s7.f_2
        val eventId = p7.p_2.a
        val loadTaskId = documentResponse.a
        val uri = documentResponse.d.c
        val loadEventInfo = p7.p_2()
        source.N.x(loadEventInfo, documentResponse.c)
        val newManifest = documentResponse.f as t7.c_2
        val oldManifest = source.e0
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.m.size
        val newFirstPeriodStartMs = newManifest.b(0).b
        var removedPeriodCount = 0
        while (removedPeriodCount < oldPeriodCount && source.e0.b(removedPeriodCount).b < newFirstPeriodStartMs) {
            removedPeriodCount++
        }

        // For a manifest whose d is set, two checks can reject it. It is out of sync when the old
        // periods that remain outnumber the new periods. It is stale when k0 is set and h * 1000
        // does not exceed it. Only an accepted manifest resets j0.
        if (newManifest.d) {
            var retryLoad = true
            if (oldPeriodCount - removedPeriodCount > newManifest.m.size) {
                N7.a_2.O("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val expiredManifestPublishTimeUs = source.k0
                if (expiredManifestPublishTimeUs == -9223372036854775807L || newManifest.h * 1000L > expiredManifestPublishTimeUs) {
                    source.j0 = 0
                    retryLoad = false
                } else {
                    N7.a_2.O("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.h + ", " + source.k0)
                }
            }
            if (retryLoad) {
                // j0 is compared before it is incremented, so the first retry waits (1-1)*1000 = 0
                // ms, the second 1000 ms, and later ones at most 5000 ms. Once J.B's limit is
                // reached, Z is set and the manifest is dropped without being applied.
                if (source.j0++ < source.J.B(documentResponse.c)) {
                    val retryDelayMs = Math.min((source.j0 - 1) * 1000, 5000).toLong()
                    source.a0.postDelayed(source.S, retryDelayMs)
                    return
                }
                source.Z = Nf.m_2()
                return
            }
        }

        source.e0 = newManifest
        val wasDynamic = source.f0
        // f0 can only stay true or become false: once it is false, a later manifest with d set
        // cannot restore it.
        source.f0 = newManifest.d and wasDynamic
        // g0 is the elapsed-realtime point at which the load began, found by taking the load
        // duration away from the completion time.
        source.g0 = elapsedRealtimeMs - loadDurationMs
        source.h0 = elapsedRealtimeMs

        synchronized(source.Q) {
            // The stored c0 is replaced only if this load's b.a is still the same object. If e0
            // has no k, the URI just loaded is used instead.
            if (documentResponse.b.a === source.c0) {
                val refreshUri = source.e0.k
                source.c0 = refreshUri ?: documentResponse.d.c
            }
        }
        // Timing resolution runs only for the first manifest (no earlier periods). Later manifests
        // only add removedPeriodCount to l0 before x(true).
        if (oldPeriodCount == 0) {
            val manifest = source.e0
            if (manifest.d) {
                val location = manifest.i
                if (location != null) {
                    val urisource = location.b as String
                    if (N7.x_2.a(urisource, "urn:mpeg:dash:utc:direct:2014") || N7.x_2.a(urisource, "urn:mpeg:dash:utc:direct:2012")) {
                        try {
                            // i0 is the parsed value minus h0. A parse failure (c0_2) is logged,
                            // but x(true) still runs.
                            source.i0 = N7.x_2.M(location.c as String) - source.h0
                            source.x(true)
                        } catch (e: c0_2) {
                            N7.a_2.s("DashMediaSource", "Failed to resolve time offset.", e)
                            source.x(true)
                        }
                    } else if (N7.x_2.a(urisource, "urn:mpeg:dash:utc:http-iso:2014")
                        || N7.x_2.a(urisource, "urn:mpeg:dash:utc:http-iso:2012")
                    ) {
                        // Starts a separate load of the timing URI with m9.f_2 as its callback and
                        // reports that start through N.E. x is not called on this path; both http
                        // schemes differ only in the parser object.
                        val iso = s7.e_2()
                        val dataSource: M7.m_2 = source.W
                        val timingUri = Uri.parse(location.c as String)
                        val iso1 = L_2(dataSource, timingUri, 5, iso)
                        val callback = m9.f_2(source, 6)
                        source.X.f(iso1, callback, 1)
                        val dataSpec = iso1.b
                        val eventInfo = p7.p_2(dataSpec)
                        source.N.E(
                            eventInfo,
                            iso1.c,
                            -1,
                            null,
                            0,
                            null,
                            -9223372036854775807L,
                            -9223372036854775807L,
                        )
                    } else if (N7.x_2.a(urisource, "urn:mpeg:dash:utc:http-xsdate:2014")
                        || N7.x_2.a(urisource, "urn:mpeg:dash:utc:http-xsdate:2012")
                    ) {
                        val iso = Re.b_2(20)
                        val dataSource: M7.m_2 = source.W
                        val timingUri = Uri.parse(location.c as String)
                        val iso2 = L_2(dataSource, timingUri, 5, iso)
                        val callback = m9.f_2(source, 6)
                        source.X.f(iso2, callback, 1)
                        val dataSpec = iso2.b
                        val eventInfo = p7.p_2(dataSpec)
                        source.N.E(
                            eventInfo,
                            iso2.c,
                            -1,
                            null,
                            0,
                            null,
                            -9223372036854775807L,
                            -9223372036854775807L,
                        )
                    } else if (N7.x_2.a(urisource, "urn:mpeg:dash:utc:ntp:2014")
                        || N7.x_2.a(urisource, "urn:mpeg:dash:utc:ntp:2012")
                    ) {
                        // The NTP schemes and a dynamic manifest with no timing element both go
                        // through u().
                        source.u()
                    } else {
                        N7.a_2.s("DashMediaSource", "Failed to resolve time offset.",
                            IOException("Unsupported UTC timing scheme"))
                        source.x(true)
                    }
                    return
                }
                source.u()
                return
            }
            source.x(true)
            return
        }
        source.l0 += removedPeriodCount
        source.x(true)
    }

    /**
     * Reports the loadable's c to N.v with fixed placeholder arguments. The released flag is not
     * used.
     */
    override fun w(loadable: F_2, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val documentResponse = loadable as L_2
        val source = target as s7.f_2
        val eventId = p7.p_2.a
        val loadTaskId = documentResponse.a
        val uri = documentResponse.d.c
        val loadEventInfo = p7.p_2()
        source.N.v(loadEventInfo, documentResponse.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
    }

    /**
     * Synchronized on this instance, so offers from different threads to the plain ArrayDeque are
     * serialized. b and c are nulled first, so a pooled item carries no earlier values.
     */
    @Synchronized
    fun recycle(item: p5.c_2) {
        item.b = null
        item.c = null
        (target as ArrayDeque<p5.c_2>).offer(item)
    }

    /**
     * destinationPoint packs x in its high 32 bits and y in its low 32 bits. The e(angle) call is
     * placed between p by (x, y) and p by (-x, -y).
     */
    fun rotateAround(destinationPoint: Long, angle: Float) {
        val canvas = (target as wb.a_2).u()
        val xBits = (destinationPoint shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (destinationPoint and 0xffffffffL).toInt()
        canvas.p(pivotX, Float.fromBits(yBits))
        canvas.e(angle)
        canvas.p(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Same unpacking and bracketing as rotateAround, with d(scale, pivotXY) between the two p
     * calls.
     */
    fun scaleAround(destinationPoint: Long, scale: Float, pivotXY: Float) {
        val canvas = (target as wb.a_2).u()
        val xBits = (destinationPoint shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (destinationPoint and 0xffffffffL).toInt()
        canvas.p(pivotX, Float.fromBits(yBits))
        canvas.d(scale, pivotXY)
        canvas.p(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * The only constructor that accepts an existing target; type is taken exactly as given.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Fixes type 23 and holds the initial value in an AtomicBoolean.
     */
    constructor(initialValue: Boolean) {
        this.type = 23
        this.target = AtomicBoolean(initialValue)
    }

    /**
     * Produces one inner array per consecutive pair of weights, so segmentWeights.size n gives n -
     * 1 entries. segmentTypes needs at least n - 1 items and coordinates at least n. An empty
     * weights array gives size -1, and Array creation throws.
     */
    constructor(
        segmentTypes: IntArray,
        segmentWeights: FloatArray,
        coordinates: Array<FloatArray>
    ) {
        type = 29
        var arcMode = 1
        var segmentType = 1

        // arcMode and segmentType are captured vars, so they carry over from one segment to the
        // next. Type 3 therefore depends on the earlier segments: types [3, 3, 1, 3] yield modes
        // 2, 1, 1, 2. A type code outside 0–5 reuses the previous segmentType.
        target = Array(segmentWeights.size - 1) {
            when (segmentTypes[it]) {
                0 -> segmentType = 3
                1 -> {
                    arcMode = 1
                    segmentType = arcMode
                }
                2 -> {
                    arcMode = 2
                    segmentType = arcMode
                }
                // Alternates between the two arc modes.
                3 -> {
                    arcMode = if (arcMode != 1) 1 else 2
                    segmentType = arcMode
                }
                4 -> segmentType = 4
                5 -> segmentType = 5
            }
            val coords_at_first_seg = coordinates[it]
            val coords_at_second_seg = coordinates[it + 1]
            val currentWeight = segmentWeights[it]
            val nextWeight = segmentWeights[it + 1]

            val qtyPathCoordsElements = coords_at_first_seg.size / 2

            // The point count is half the coordinate array length, rounded up. Each point reads
            // the pair at idx*2 and idx*2+1 from both this segment's coordinates and the next
            // one's.
            val qtyUsedTPoints = coords_at_first_seg.size % 2 + qtyPathCoordsElements

            val mode = segmentType
            Array(qtyUsedTPoints) { idx ->
                val idx_mul_2 = idx * 2
                y.t_2(
                    mode,
                    currentWeight,
                    nextWeight,
                    coords_at_first_seg[idx_mul_2],
                    coords_at_first_seg[idx_mul_2 + 1],
                    coords_at_second_seg[idx_mul_2],
                    coords_at_second_seg[idx_mul_2 + 1],
                )
            }
        }
    }

    /**
     * Fixes type 9. Content type, flags and usage always come from a, b and c. d is applied only
     * when N7.x_2.a is at least 29, and e only when it is at least 32.
     */
    constructor(attr: O6.e_2) {
        this.type = 9
        val builder = AudioAttributes.Builder().setContentType(attr.a)
            .setFlags(attr.b)
            .setUsage(attr.c)
        val sdkInt = N7.x_2.a
        if (sdkInt >= 29) {
            O6.c_2.a(builder, attr.d)
        }
        if (sdkInt >= 32) {
            O6.d_2.a(builder, attr.e)
        }
        this.target = builder.build()
    }

    /**
     * Fixes type 25. A null array gives a v.A_2 built with 16. Otherwise a copy of the array is
     * inserted at position list.b into a list sized to it, so later changes to the caller's array
     * do not reach the list.
     */
    constructor(other: LongArray?) {
        this.type = 25
        val list: v.A_2
        if (other != null) {
            val elements = other.copyOf()
            list = v.A_2(elements.size)
            val index = list.b
            if (index < 0) {
                w.a_2.d("")
            }
            val size = list.b
            if (index > size) {
                w.a_2.d("")
            }
            if (elements.size != 0) {
                val newSize = size + elements.size
                val content = list.a
                // When the backing array is too small, it grows to the larger of the needed size
                // and 1.5 times the old capacity: capacity 4 needing 6 grows to 6, and needing 5
                // also grows to 6.
                if (content.size < newSize) {
                    list.a = content.copyOf(Math.max(newSize, content.size * 3 / 2))
                }
                val array = list.a
                val currentSize = list.b
                // Because index was read from list.b, the first u_2.g call runs only when list.b
                // differs from itself in between. The elements themselves are then copied in
                // starting at index.
                if (index != currentSize) {
                    u_2.g(array, array, elements.size + index, index, currentSize)
                }
                u_2.g(elements, array, index, 0, elements.size)
                list.b += elements.size
            }
        } else {
            list = v.A_2(16)
        }
        this.target = list
    }

    /**
     * Type 20 starts the flow at a0_2.b, which the first updateState always replaces. Type 10
     * builds a z4.g_2 with two new Q3.M_2 values and a ReentrantLock. Type 6 holds a bare Any(),
     * and type 21 a ConcurrentHashMap. Every other code, including 14, gets an empty ArrayDeque of
     * the kind that recycle casts to, so those codes must set target by other means before
     * onComplete is called.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            6 -> this.target = Any()
            10 -> {
                val lock = z4.g_2()
                lock.a = Q3.M_2()
                lock.b = Q3.M_2()
                lock.d = ReentrantLock()
                this.target = lock
            }
            20 -> this.target = kotlinx.coroutines.flow.MutableStateFlow(a0_2.b)
            21 -> this.target = ConcurrentHashMap<Any, Any>()
            else -> {
                val chars = M5.m_2.a
                this.target = ArrayDeque<Any>(0)
            }
        }
    }
}
