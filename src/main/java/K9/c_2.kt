package K9

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * FirebaseCrashlytics under its shrunk name, as the callers use it: `c_2.a()` is getInstance() and
 * `b(e)` is recordException(e). Each member hands on to the real library.
 */
class c_2 private constructor(private val crashlytics: FirebaseCrashlytics) {

    fun b(e: Throwable) {
        crashlytics.recordException(e)
    }

    companion object {
        @JvmStatic
        fun a(): c_2 = c_2(FirebaseCrashlytics.getInstance())
    }
}
