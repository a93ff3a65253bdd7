package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash reporting. Every call records the throwable as a non-fatal in Firebase
 * Crashlytics.
 */
class CrashReporter private constructor() {

    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun logException(throwable: Throwable) {
        recordException(throwable)
    }

    fun record(throwable: Throwable) {
        recordException(throwable)
    }

    fun report(throwable: Throwable) {
        recordException(throwable)
    }

    fun log(throwable: Throwable) {
        recordException(throwable)
    }

    /** Adds a line to the next crash report's log (Crashlytics' custom log). */
    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance

        @JvmStatic
        fun get(): CrashReporter = instance
    }
}
