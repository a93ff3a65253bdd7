/*
 * Groups unrelated helpers behind one class. The companion holds static functions for load retry
 * and fallback policy, media codec creation, app event logging, a daily scheduled task and a
 * stored encryption setting. The instance implements many interfaces, mostly with fixed return
 * values or empty bodies. The kind field changes behaviour only in toString, where 18 yields a
 * fixed description. schedulePeriodicTask and synchronizeEventLock share the k_2.e lock, and the
 * codec override e builds on createMediaCodec.
 */
package app.media2

import android.content.Context
import android.media.MediaCodec
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import M6.c0_2
import M7.B_2
import M7.H_2
import M7.n_2
import M7.y_2
import Nd.s_2
import R6.D_2
import R6.j_2
import R6.m_2
import R6.o_2
import R6.t_2
import T5.k_2
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import e7.u_2
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import y0.z_2

class AppEventsUtil(
    @JvmField val kind: Int
) : ha.a_2, F5.f_2, K6.a_2, O2.g_2, R6.p_2,
    S2.b0_2, Z2.e_2, e7.f_2, i1.c_2, r8.d_2, w3.h_2 {

    constructor(block: ci.p_2) : this(14)

    companion object {

        /**
         * Computes the retry delay for a failed load.
         * @param cause information about the failed load
         * @return retry delay (in milliseconds), -9223372036854775807 means should not retry
         */
        @JvmStatic
        fun computeRetryDelay(cause: E5.a_2): Long {
            // FileNotFoundException and the c0_2, y_2 and H_2 types are never retried, and neither
            // is any cause chain that contains an n_2 whose a equals 2008.
            var exception: Throwable? = cause.c
            if (exception !is c0_2 &&
                exception !is FileNotFoundException &&
                exception !is y_2 &&
                exception !is H_2
            ) {
                // Walk the cause chain looking for error code 2008
                while (exception != null) {
                    if (exception is n_2 && exception.a == 2008) {
                        return -9223372036854775807L
                    }
                    exception = exception.cause
                }
                // Otherwise the delay grows by 1000 for each step of cause.b: 3 gives 2000, while
                // 7 would give 6000 and is capped at 5000.
                return minOf(
                    (cause.b - 1) * 1000,
                    5000
                ).toLong()
            }
            return -9223372036854775807L
        }

        @JvmStatic
        fun saveStorageEncryptionState(
            context: Context,
            storageEncryptionState: s_2
        ) {
            val appId = "YOUR_MOENGAGE_APP_ID"
            val sharedPreferences = context.getSharedPreferences("pref_moe_common", Context.MODE_PRIVATE)
            // The enum's ordinal is stored, so reordering s_2's constants would change what
            // previously saved values mean. The key is the fixed prefix with appId appended.
            val ordinal = storageEncryptionState.ordinal
            sharedPreferences?.edit()
                ?.putInt("is_storage_encryption_enabled$appId", ordinal)
                ?.apply()
        }

        @JvmStatic
        fun createCueLayout(
            marginPercentHorizontal: Int,
            bottomRightCuesRelativePosition: List<y0.q_2>
        ): z_2 {
            // Both points use 0f for the high half. start packs 0f twice and so equals 0L, while
            // end carries positive infinity in its low 32 bits.
            val marginBottom = 0f
            val marginRight = 0f
            // Each point is packed as two raw float bits in one long
            val start = (marginBottom.toRawBits().toLong() shl 32) or
                    (marginRight.toRawBits().toLong() and 0xffffffffL)
            val end = (marginBottom.toRawBits().toLong() shl 32) or
                    (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return z_2(
                start,
                end,
                bottomRightCuesRelativePosition
            )
        }

        @JvmStatic
        fun logAppEvent(event: T5.e_2, accessTokenAppId: T5.b_2) {
            // The event is submitted to T5.i_2.b before any other check, so this happens whatever
            // the later branches decide.
            T5.i_2.b.execute(
                N2.r(15, accessTokenAppId, event)
            )

            val shouldAttemptOnDeviceEventProcessing =
                h6.k_2.b(
                    h6.i_2.OnDevicePostInstallEventProcessing
                )
            val eventName = event.d
            val isImplicitlyLogged = event.b
            if (shouldAttemptOnDeviceEventProcessing && d6.a_2.a()) {
                val applicationId = accessTokenAppId.a
                // Explicit events are always forwarded for on-device processing; implicit events
                // are forwarded only when their name is in d6.a_2.a.
                val eventObservedByDeveloper =
                    isImplicitlyLogged && d6.a_2.a.contains(eventName)
                if (!isImplicitlyLogged || eventObservedByDeveloper) {
                    FacebookSdk.getExecutor().execute(
                        Z5.c_2(10, applicationId, event)
                    )
                }
            }

            // For an explicit event while k_2.g is false, the activation event sets the flag and
            // returns with no warning, and any other name logs the warning. Once the flag is set,
            // no further warnings are logged here.
            if (!isImplicitlyLogged && !k_2.g) {
                if (eventName == "fb_mobile_activate_app") {
                    k_2.g = true
                    return
                }
                h6.s_2.d.d(
                    LoggingBehavior.APP_EVENTS,
                    "AppEvents",
                    "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() method"
                            + "before logging other app events."
                )
            }
        }

        @JvmStatic
        fun schedulePeriodicTask() {
            // Only the call that creates the executor goes on to schedule, so repeated calls never
            // add a second daily task.
            synchronized(k_2.e) {
                if (k_2.d != null) {
                    // A periodic request is already scheduled if the executor was created.
                    return
                }
                k_2.d =
                    ScheduledThreadPoolExecutor(1)
            }

            val task = H6.a_2(6)
            // Runs at once, then every 86400 seconds (24 hours) on the executor's single thread.
            checkNotNull(k_2.d).scheduleAtFixedRate(task, 0, 24 * 60 * 60, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun getFallbackOptions(
            availableLoadErrorCount: Be.r,
            loadErrorInfo: E5.a_2
        ): H3.f_2? {
            val cause = loadErrorInfo.c
            // Only a B_2 cause with one of the six listed codes gets a fallback; every other cause
            // returns null.
            return if (cause is B_2) {
                val errorCode = cause.d
                if (errorCode == 403 // HTTP 403 Forbidden.
                    || errorCode == 404 // HTTP 404 Not Found.
                    || errorCode == 410 // HTTP 410 Gone.
                    || errorCode == 416 // HTTP 416 Range Not Satisfiable.
                    || errorCode == 500 // HTTP 500 Internal Server Error.
                    || errorCode == 503
                ) { // HTTP 503 Service Unavailable.
                    when {
                        // (1, 300000) is preferred. (2, 60000) is used only when a(1) is false and
                        // a(2) is true, and when neither holds the result is null.
                        availableLoadErrorCount.a(1) -> H3.f_2(
                            1, 300000L
                        )
                        availableLoadErrorCount.a(2) -> {
                            H3.f_2(2, 60000L)
                        }
                        else -> null
                    }

                } else null
            } else null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createMediaCodec(keyEvent: e7.e_2): MediaCodec {
            val name = keyEvent.a.a
            // Codec creation is bracketed by N7.a_2.c, labelled with the codec name, and by
            // N7.a_2.t.
            N7.a_2.c("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            N7.a_2.t()
            return codec
        }

        @JvmStatic
        fun synchronizeEventLock() {
            // The empty body still blocks until any thread holding k_2.e, such as one inside
            // schedulePeriodicTask, releases the lock.
            synchronized(k_2.e) {
            }
        }
    }

    private fun pauseCodec() {}
    private fun resumeCodec() {}
    private fun flushCodec() {}
    private fun resetCodec() {}

    /**
     * The shared instance is created lazily. Creation and reads are serialized by a lock shared
     * by all instances.
     */
    fun getCodelessMatcher(): W5.f_2 {
        synchronized(AppEventsUtil::class.java) {
            if (W5.f_2.g == null) {
                W5.f_2.g = W5.f_2()
            }
            return W5.f_2.g as W5.f_2
        }
    }

    /**
     * Level 7 maps to 6; every other level, including negative ones, maps to 3.
     */
    fun mapLevel(level: Int): Int = if (level == 7) 6 else 3

    override fun d(): i1.b_2 {
        // Reads the default locale on each call, so a locale change takes effect on the next call.
        return i1.b_2(
            gg
                .y_2
                .c(
                    i1
                        .a_2(
                            Locale
                                .getDefault()
                        )
                )
        )
    }

    override fun l(context: E2.r): w3.j_2 {
        // Every call throws, and t reports false for every format.
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun t(fitMode: E2.r): Boolean {
        return false
    }

    override fun i(parserProc: Looper, parserListener: N6.i_2) {

    }

    override fun b(): Boolean = true

    override fun s(
        formatHolder: z4.d_2,
        buffer: K2.g_2,
        readFlags: Int
    ): Int {

        buffer.b = 4
        return -4
    }

    override fun toString(): String {
        when (this.kind) {
            18 -> return "UserRegistrationConfig(isRegistrationEnabled=false)"
            else -> return super.toString()
        }
    }

    override fun q(format: M6.B_2): Int {
        // Returns 1 when the format's K is set, else 0. h below applies the same test to the r
        // field of E2.r.
        return if (format.K != null) 1 else 0
    }

    override fun k(
        renderer: m_2,
        drmSessionId: M6.B_2
    ): j_2? {
        // A format without K gets null; otherwise the result is a t_2 wrapping an R6.i_2 built
        // with code 6001.
        return if (drmSessionId.K == null) {
            null
        } else {
            t_2(
                R6.i_2(
                    D_2(), 6001
                )
            )
        }
    }

    override fun r(track: m_2, format: M6.B_2): o_2 {
        return o_2.n
    }

    override fun a() {

    }

    override fun m(d_2: O2.d_2, r: E2.r): O2.f_2 {
        return O2.f_2.a
    }

    override fun w(tag: String): Locale {
        val locale = Locale.forLanguageTag(tag)
        // An ill-formed tag such as "en_US" resolves to the undetermined locale; the error is
        // logged, but that locale is still returned.
        if (locale.toLanguageTag() == "und") {
            Log.e("Locale", "The language tag " + tag +
                    " is not well-formed. Locale is resolved to Undetermined. Note that " +
                    "underscore '_' is not a valid subtags delimiter and must be replaced with '-'.")
        }
        return locale
    }

    override fun release() = when (this.kind) {
        else -> {

        }
    }

    override fun z(
        c: Context,
        callKey: String,
        appRateStateChecker: r8.c_2
    ): I2.h_2 {
        val result = I2.h_2()
        // The d check runs first, and a nonzero result ends the call with c = -1 without
        // consulting b. Example: d 0 and b 2 give c = 1; both 0 leave c at its default.
        result.a = appRateStateChecker.d(c, callKey)
        if (result.a != 0) {
            result.c = -1
            return result
        }
        result.b = appRateStateChecker.b(c, callKey, true)
        if (result.b != 0) {
            result.c = 1
        }
        return result
    }

    @Throws(IOException::class)
    override fun e(
        configuration: e7.e_2
    ): e7.g_2 {
        var codec: MediaCodec? = null
        try {
            // codec stays null if creation throws, so the handlers release only a codec that was
            // actually created.
            codec = createMediaCodec(configuration)

            N7.a_2.c("configureCodec")
            codec.configure(
                configuration.b,
                configuration.d,
                configuration.e,
                0
            )
            N7.a_2.t()

            N7.a_2.c("startCodec")
            codec.start()
            N7.a_2.t()

            return u_2(codec)
        } catch (exception: IOException) {
            // Releasing before rethrowing keeps a failed configure or start from leaving the codec
            // allocated.
            codec?.release()
            throw exception
        } catch (cause: RuntimeException) {
            codec?.release()
            throw cause
        }
    }

    override fun f() = when (this.kind) {
        else -> {

        }
    }

    override fun j(
        rationale: O2.d_2,
        user: E2.r
    ): g5.b_2? {
        return when {
            // Returns null when user.r is null; otherwise the same g5.b_2, built with codes 6001
            // and 9, is returned for every user.
            user.r == null -> null
            else -> g5.b_2(
                O2.b_2(
                    6001,
                    O2.i_2()
                ),
                9
            )
        }
    }

    override fun n(): Long {
        // Milliseconds since boot, counting deep sleep; the value only moves forward and is
        // unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime()
    }

    override fun p(parserProc: Looper, parserListener: M2.k_2) {

    }

    override fun g(streamOffsetUs: Long): Int {
        return 0
    }

    override fun o(format: E2.r): Int {
        return 1
    }

    override fun h(format: E2.r): Int {
        return if (format.r != null) 1 else 0
    }

    override fun c(
        expiredTimeStamp: Long
    ): Long {
        // Returns its argument unchanged.
        return expiredTimeStamp
    }
}
