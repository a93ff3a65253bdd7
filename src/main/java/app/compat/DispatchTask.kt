/*
 * Wraps many unrelated small actions in one Runnable. The constructor fixes a type code, a target
 * and an argument, and run() switches on the code to a private method that casts target and
 * argument to the types it needs and does one thing. Examples are cancelling a work id and its
 * dependents through a Room transaction, reporting a network type code, forwarding media metrics
 * events, applying playback info updates to two player classes, and calling listeners. Only the
 * three constructor values are read, and nothing is kept between runs. A code paired with the
 * wrong objects fails with ClassCastException only when run.
 */
package app.compat

import E2.T_2
import E2.V_2
import H2.B_2
import L2.A_2
import L2.C_2
import L2.D_2
import L2.K_2
import L2.c0_2
import L2.f0_2
import L2.h0_2
import M6.n0_2
import M6.p0_2
import M6.x0_2
import M6.z0_2
import androidx.room.SharedSQLiteStatement
import android.app.job.JobParameters
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Process
import android.os.StrictMode
import android.telephony.TelephonyManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Runs one of several small tasks, selected by [type], on [target] with [argument].
 */
class DispatchTask(
    val type: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /** Cancels the work with the given id and everything that depends on it. */
    private fun cancelWorkById() {
        // The argument must be a UUID and the target an r4.r, or a ClassCastException is thrown
        // before any database work.
        val id = (argument as UUID).toString()
        val workManager = target as r4.r
        val workDatabase: WorkDatabase = workManager.g
        val workSpecDao = workDatabase.w()
        val dependencyDao = workDatabase.r()
        val idsToProcess = ArrayList<String>()
        idsToProcess.add(id)
        // The loop ends only once idsToProcess is empty, so each pass relies on gg.E_2.y removing
        // the id it returns. An id reachable along two dependency paths is queued, and handled,
        // once per path.
        while (idsToProcess.isNotEmpty()) {
            val current = gg.E_2.y(idsToProcess) as String
            val state = workSpecDao.f(current)
            // The statement runs only for ids whose state is neither SUCCEEDED nor FAILED.
            // Finished ids are left alone, but their dependents are still queued below.
            if (state != app.util5.E_2.SUCCEEDED && state != app.util5.E_2.FAILED) {
                val database: androidx.room.RoomDatabase = workSpecDao.b as WorkDatabase_Impl
                database.assertNotSuspendingTransaction()
                val statement: SharedSQLiteStatement = workSpecDao.e as kb.e_2
                val sqliteStatement = statement.acquire()
                sqliteStatement.f(1, current)
                // setTransactionSuccessful is reached only if h returns, so a throwing h lets
                // endTransaction roll back. The outer finally releases the shared statement in
                // every case, so it can be acquired again.
                try {
                    database.beginTransaction()
                    try {
                        sqliteStatement.h()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statement.release(sqliteStatement)
                }
            }
            idsToProcess.addAll(dependencyDao.t(current))
        }
        // Marking the id in processor.i and calling processor.b happen together while processor.k
        // is held. The value b returns is passed to r4.d_2.e with 1 after the lock is released.
        val processor: r4.d_2 = workManager.j_3
        val workerWrapper = synchronized(processor.k) {
            q4.x_2.d().a(r4.d_2.l, "Processor cancelling $id")
            processor.i.add(id)
            processor.b(id)
        }
        r4.d_2.e(id, workerWrapper, 1)
        // Each scheduler in workManager.i gets d in list order, and only with the starting id, not
        // with the dependents found above.
        for (scheduler in workManager.i as List<r4.f_2>) {
            scheduler.d(id)
        }
    }

    private fun dispatchPair() {
        val receiver = target as Da.f_2
        val pair = argument as Da.b_2
        receiver.d(pair.a, pair.b)
    }

    private fun initAudioManager() {
        // A null service result is stored rather than rejected, because the cast is nullable. The
        // argument's j runs only after the static field is written.
        F2.d_2.a_4 = (target as Context).getSystemService("audio") as AudioManager?
        (argument as H2.d_2).j()
    }

    private fun updateAudioSessionId() {
        val holder = target as C3.i_2
        val newAudioSessionId = argument
        val oldSessionId = holder.e
        // The holder takes the new value before the comparison, even when nothing else happens.
        // The comparison uses equals: old 5 and new 5 do nothing, while old 5 and new 7 call g2,
        // Y1(1, 10, 7), Y1(2, 10, 7) and J.e(21, ...) in that order. Inside the branch both values
        // must be Int, or the casts throw.
        holder.e = newAudioSessionId
        if (oldSessionId != newAudioSessionId) {
            val listener = holder.d as L2.t_2
            oldSessionId as Int
            val sessionId = newAudioSessionId as Int
            val player: D_2 = listener.a
            player.g2()
            player.Y1(1, 10, sessionId)
            player.Y1(2, 10, sessionId)
            player.J.e(21, L2.v_2(sessionId, 1))
        }
    }

    private fun registerConnectivityReceiver() {
        val observer = target as H2.r
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // updateNetworkType expects an F5.t_2 target and reads the observer back from its b field,
        // as built here with code 1.
        val receiver = F5.t_2(observer, 1)
        (argument as Context).registerReceiver(receiver, filter)
    }

    /** Maps the active network to a network type code and reports it to the observer. */
    private fun updateNetworkType() {
        val observer = (target as F5.t_2).b as H2.r
        val context = argument as Context
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
        val networkType = run detect@{
            // Result codes: 0 when there is no ConnectivityManager or the lookup throws
            // SecurityException, 1 when there is no active network or it is not connected,
            // otherwise a code picked from type and subtype below.
            if (connectivityManager == null) {
                return@detect 0
            }
            val activeNetworkInfo: NetworkInfo? = try {
                connectivityManager.activeNetworkInfo
            } catch (e: SecurityException) {
                return@detect 0
            }
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                return@detect 1
            }
            when (activeNetworkInfo.type) {
                // Types 0, 4 and 5 split by subtype. For example, subtype 13 gives 5 and subtype 1
                // gives 3. Subtype 20 gives 9 only when B_2.a is at least 29, otherwise 0, and an
                // unlisted subtype such as 16 gives 6.
                0, 4, 5 -> when (activeNetworkInfo.subtype) {
                    1, 2 -> 3
                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                    13 -> 5
                    18 -> 2
                    20 -> if (B_2.a >= 29) 9 else 0
                    else -> 6
                }
                1 -> 2
                6 -> 5
                9 -> 7
                else -> 8
            }
        }
        // With B_2.a at least 31, code 5 is not reported here: a callback is registered on
        // observer.c and removed again, so any report comes from H2.p_2. Only a RuntimeException
        // from that path reports 5 directly. Every other case reports its code at once.
        if (B_2.a >= 31 && networkType == 5) {
            try {
                val telephonyManager = context.getSystemService("phone") as TelephonyManager
                val callback = H2.p_2(observer, 0)
                telephonyManager.registerTelephonyCallback(observer.c as Executor, callback)
                telephonyManager.unregisterTelephonyCallback(callback)
            } catch (e: RuntimeException) {
                observer.s(5)
            }
        } else {
            observer.s(networkType)
        }
    }

    /**
     * false tells JobScheduler not to reschedule the finished job.
     */
    private fun finishJob() {
        JobInfoSchedulerService.a
        (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
    }

    private fun provideOnce() {
        // holder.b must still be the identical sentinel I9.s_2.d. Any other value, including an
        // earlier provided null, throws IllegalStateException.
        val holder = target as I9.s_2
        val newValue = argument as ka.b_2?
        if (holder.b !== I9.s_2.d) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // Taking and clearing the pending callback and storing the value happen in one locked
        // step. callback.g runs after the lock is released, so it does not run while holding
        // holder's monitor.
        val callback = synchronized(holder) {
            val pending = holder.a
            holder.a = null
            holder.b = newValue
            pending
        }
        callback.g(newValue)
    }

    private fun addProvider() {
        val outer = target as I9.r
        val provider = argument as ka.b_2?
        synchronized(outer) {
            // While outer.b is null, providers are queued in outer.a, nulls included. Once b
            // exists, each provider is resolved at once with get and a null provider throws. Both
            // paths run under outer's monitor.
            if (outer.b == null) {
                outer.a.add(provider)
            } else {
                outer.b.add(provider!!.get())
            }
        }
    }

    private fun runWithSdkInstance() {
        val sdkInstance = target as Nd.q_2
        val callback = argument as A0.c_2
        // Any Throwable from the call or the key check, Errors included, goes to sdkInstance.d.a
        // with 1 and the callback wrapped with 9. A non-null entry for the key throws
        // ClassCastException into this same path.
        try {
            Md.g_2.b
            d9.e_2.G(0, 3, Id.a_2(callback, 8))
            Fd.a_2.a
            if (Fd.a_2.d.get("YOUR_APP_ID") != null) {
                throw ClassCastException()
            }
        } catch (t: Throwable) {
            sdkInstance.d.a(1, t, Id.a_2(callback, 9))
        }
    }

    private fun notifyPlaybackQuality() {
        val bridge = target as If.h_2
        argument as If.a_2
        val player = bridge.a
        for (listener in player.listeners) {
            player.instance
        }
    }

    private fun notifyPlaybackRate() {
        val bridge = target as If.h_2
        argument as If.b_2
        val player = bridge.a
        for (listener in player.listeners) {
            player.instance
        }
    }

    /**
     * Listeners are called in the iteration order of player.listeners, each with player.instance
     * and the payload. An exception from one listener skips the rest and leaves run.
     */
    private fun notifyVideoId() {
        val bridge = target as If.h_2
        val videoId = argument as String
        val player = bridge.a
        for (listener in player.listeners) {
            listener.e(player.instance, videoId)
        }
    }

    private fun notifyPlayerError() {
        val bridge = target as If.h_2
        val playerError = argument as If.c_2
        val player = bridge.a
        for (listener in player.listeners) {
            listener.b(player.instance, playerError)
        }
    }

    private fun notifyPlayerState() {
        val bridge = target as If.h_2
        val playerState = argument as If.d_2
        val player = bridge.a
        for (listener in player.listeners) {
            listener.d(player.instance, playerState)
        }
    }

    private fun handleBitmap() {
        J3.E_2.a(target as J3.E_2, argument as Bitmap)
    }

    /** Applies the thread priority and policy, then runs the wrapped runnable. */
    private fun runWithThreadPolicy() {
        val holder = target as J9.a_2
        // Priority and policy are applied to whichever thread runs this task and are not restored
        // afterwards. A null holder.d keeps the thread's current policy.
        Process.setThreadPriority(holder.c)
        val threadPolicy = holder.d
        if (threadPolicy != null) {
            StrictMode.setThreadPolicy(threadPolicy)
        }
        (argument as Runnable).run()
    }

    private fun completeFromCallable() {
        val callable = target as Callable<*>
        val completer: t1.h_2 = (argument as z4.j_2).b as J9.h_2
        // Because j sits inside the try, an Exception thrown by j itself also reaches k. Errors
        // are not caught.
        try {
            completer.j(callable.call())
        } catch (e: Exception) {
            completer.k(e)
        }
    }

    private fun handlePlaybackInfoUpdate() {
        var positionDiscontinuity = true
        // Long.MIN_VALUE + 1 is the position passed to e2 whenever no discontinuity is reported.
        var discontinuityPositionUs = -9223372036854775807L
        val player = target as D_2
        val update = argument as L2.H_2
        // The update applies only when it brings player.f0 to 0. For example, f0 3 with b 2 leaves
        // 1 and applies nothing but the e/c record below, and a later update with b 1 reaches 0
        // and applies.
        player.f0 -= update.b
        val pendingOperationAcks = player.f0
        if (update.e) {
            player.g0 = update.c
            player.h0 = true
        }
        if (pendingOperationAcks == 0) {
            val newTimeline: V_2 = (update.f as c0_2).a
            if (!player.D0.a.p() && newTimeline.p()) {
                player.E0 = -1
                player.F0 = 0L
            }
            if (!newTimeline.p()) {
                // The child timelines must match player.M one for one, which H2.a_2.h checks, and
                // are copied into each entry's b by index.
                val timelines = Arrays.asList(*(newTimeline as h0_2).h)
                H2.a_2.h(timelines.size == player.M.size)
                for (i in timelines.indices) {
                    (player.M[i] as C_2).b = timelines[i] as V_2
                }
            }
            if (player.h0) {
                val playbackInfo = update.f as c0_2
                // With h0 set, a discontinuity is reported unless both b and position d equal
                // player.D0.b and D0.s.
                if (playbackInfo.b == player.D0.b && playbackInfo.d == player.D0.s) {
                    positionDiscontinuity = false
                }
                if (positionDiscontinuity) {
                    if (!newTimeline.p() && !playbackInfo.b.b()) {
                        val periodId: S2.C_2 = playbackInfo.b
                        val windowPositionUs = playbackInfo.d
                        val period: T_2 = player.L
                        newTimeline.g(periodId.a, period)
                        // For example, d 2_000_000 plus period.e 500_000, after newTimeline.g
                        // fills period, gives 2_500_000. When p() or playbackInfo.b.b() is true, d
                        // is used unchanged.
                        discontinuityPositionUs = windowPositionUs + period.e
                    } else {
                        discontinuityPositionUs = playbackInfo.d
                    }
                }
            } else {
                discontinuityPositionUs = -9223372036854775807L
                positionDiscontinuity = false
            }
            // h0 is cleared so the next batch needs its own e flag. g0 keeps its value.
            player.h0 = false
            player.e2(
                update.f as c0_2,
                1,
                positionDiscontinuity,
                player.g0,
                discontinuityPositionUs,
                -1,
                false
            )
        }
    }

    private fun deliverMessage() {
        val message = argument as f0_2
        target as K_2
        try {
            // The empty block waits until no other thread holds message's monitor.
            synchronized(message) {}
            try {
                // a(true) runs even when c throws. An L2.n_2 from either call is logged and
                // rethrown wrapped in RuntimeException, while other exceptions pass unlogged.
                message.a.c(message.c, message.d)
            } finally {
                message.a(true)
            }
        } catch (handleException: L2.n_2) {
            H2.a_2.n(
                "ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.",
                handleException
            )
            throw RuntimeException(handleException)
        }
    }

    private fun deliverTypeface() {
        (target as M1.b_2).j(argument as Typeface)
    }

    /**
     * These five methods hand the event unchanged to the matching report method on target's d. The
     * android.media.metrics event classes exist only from API level 31.
     */
    private fun reportTrackChange() {
        val trackChangeEvent = argument as TrackChangeEvent
        (target as M2.j_2).d.reportTrackChangeEvent(trackChangeEvent)
    }

    private fun reportNetwork() {
        val networkEvent = argument as NetworkEvent
        (target as M2.j_2).d.reportNetworkEvent(networkEvent)
    }

    private fun reportPlaybackError() {
        val playbackErrorEvent = argument as PlaybackErrorEvent
        (target as M2.j_2).d.reportPlaybackErrorEvent(playbackErrorEvent)
    }

    private fun reportPlaybackMetrics() {
        val playbackMetrics = argument as PlaybackMetrics
        (target as M2.j_2).d.reportPlaybackMetrics(playbackMetrics)
    }

    private fun reportPlaybackState() {
        val playbackStateEvent = argument as PlaybackStateEvent
        (target as M2.j_2).d.reportPlaybackStateEvent(playbackStateEvent)
    }

    /**
     * This follows the flow of handlePlaybackInfoUpdate on M6 types, with c0 as the counter and
     * update.c as the decrement. When update.f is set, update.g is also stored in f0 and passed to
     * X1.
     */
    private fun handleLegacyPlaybackInfoUpdate() {
        var positionDiscontinuity = true
        var discontinuityPositionUs = -9223372036854775807L
        val player = target as M6.t_2
        val update = argument as M6.w_2
        player.c0 -= update.c
        val pendingOperationAcks = player.c0
        if (update.d) {
            player.d0 = update.e
            player.e0 = true
        }
        if (update.f) {
            player.f0 = update.g
        }
        if (pendingOperationAcks == 0) {
            val newTimeline: z0_2 = update.b.a
            if (!player.C0.a.p() && newTimeline.p()) {
                player.D0 = -1
                player.E0 = 0L
            }
            if (!newTimeline.p()) {
                val timelines = Arrays.asList(*(newTimeline as p0_2).v)
                N7.a_2.k(timelines.size == player.L.size)
                for (i in timelines.indices) {
                    (player.L[i] as M6.s_2).b = timelines[i] as z0_2
                }
            }
            if (player.e0) {
                if (update.b.b == player.C0.b && update.b.d == player.C0.r) {
                    positionDiscontinuity = false
                }
                if (positionDiscontinuity) {
                    if (!newTimeline.p() && !update.b.b.a()) {
                        val playbackInfo: M6.f0_2 = update.b
                        val periodId: p7.x_2 = playbackInfo.b
                        val windowPositionUs = playbackInfo.d
                        val period: x0_2 = player.K
                        newTimeline.g(periodId.a, period)
                        discontinuityPositionUs = windowPositionUs + period.e
                    } else {
                        discontinuityPositionUs = update.b.d
                    }
                }
            } else {
                discontinuityPositionUs = -9223372036854775807L
                positionDiscontinuity = false
            }
            player.e0 = false
            player.X1(
                update.b,
                1,
                player.f0,
                positionDiscontinuity,
                player.d0,
                discontinuityPositionUs,
                -1,
                false
            )
        }
    }

    private fun deliverLegacyMessage() {
        val message = argument as n0_2
        target as M6.y_2
        try {
            // As in deliverMessage, message.b(true) always follows c, and an M6.j_2 is logged and
            // rethrown as RuntimeException.
            synchronized(message) {}
            try {
                message.a.c(message.d, message.e)
            } finally {
                message.b(true)
            }
        } catch (handleException: M6.j_2) {
            N7.a_2.s(
                "ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.",
                handleException
            )
            throw RuntimeException(handleException)
        }
    }

    private fun sendLogs() {
        val manager = target as Md.h_2
        val logs = argument as ArrayList<*>
        // Only Exception subclasses are swallowed, so an Error still leaves run.
        try {
            rd.f_2.a
            rd.f_2.h(manager.a, manager.b).s(logs)
        } catch (e: Exception) {
            // failures while sending logs are ignored
        }
    }

    private fun reportAnalyticsEvent() {
        val listener = target as z4.o_2
        val message = argument as L2.f_2
        synchronized(message) {}
        val component = listener.c as A_2
        B_2.a
        val analyticsCollector: M2.e_2 = component.a.P
        analyticsCollector.L(
            analyticsCollector.I(analyticsCollector.d.e as S2.C_2),
            1013,
            M2.b_2(17)
        )
    }

    override fun run() {
        // Codes 0 through 28 each pick one method, and every other value, negatives included, runs
        // reportAnalyticsEvent.
        when (type) {
            0 -> cancelWorkById()
            1 -> dispatchPair()
            2 -> initAudioManager()
            3 -> updateAudioSessionId()
            4 -> registerConnectivityReceiver()
            5 -> updateNetworkType()
            6 -> finishJob()
            7 -> provideOnce()
            8 -> addProvider()
            9 -> runWithSdkInstance()
            10 -> notifyPlaybackQuality()
            11 -> notifyPlaybackRate()
            12 -> notifyVideoId()
            13 -> notifyPlayerError()
            14 -> notifyPlayerState()
            15 -> handleBitmap()
            16 -> runWithThreadPolicy()
            17 -> completeFromCallable()
            18 -> handlePlaybackInfoUpdate()
            19 -> deliverMessage()
            20 -> deliverTypeface()
            21 -> reportTrackChange()
            22 -> reportNetwork()
            23 -> reportPlaybackError()
            24 -> reportPlaybackMetrics()
            25 -> reportPlaybackState()
            26 -> handleLegacyPlaybackInfoUpdate()
            27 -> deliverLegacyMessage()
            28 -> sendLogs()
            else -> reportAnalyticsEvent()
        }
    }
}
