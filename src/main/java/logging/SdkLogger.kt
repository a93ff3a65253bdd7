package logging

import android.util.Log

/**
 * The logger each SDK instance prints through. Levels follow the SDK's: 0 no-op, 1 error,
 * 2 warning, 3 info, 4 debug, 5 verbose. Messages are lambdas, so the text is built only when a
 * line is written.
 */
class SdkLogger(private val tag: String = TAG) {

    /** Extra receivers of every line (the SDK's log adapters). */
    val adapters: MutableSet<Any> = LinkedHashSet()

    fun log(level: Int = 3, throwable: Throwable? = null, message: () -> Any?) {
        write(tag, level, throwable, message)
    }

    fun logError(level: Int = 1, throwable: Throwable? = null, message: () -> Any?) {
        write(tag, level, throwable, message)
    }

    fun print(level: Int = 3, throwable: Throwable? = null, message: () -> Any?) {
        write(tag, level, throwable, message)
    }

    fun warning(message: String) {
        Log.w(tag, message)
    }

    fun logDebug(message: String) {
        Log.d(tag, message)
    }

    companion object {
        private const val TAG = "MoEngage"

        /**
         * The compiled form of log with default arguments: bit 0 of [defaultsMask] set means the
         * level is the default (3), so [level] is then ignored.
         */
        @JvmStatic
        fun logDefault(logger: SdkLogger, level: Int, message: () -> Any?, defaultsMask: Int) {
            logger.log(if (defaultsMask and 1 != 0) 3 else level, null, message)
        }

        @JvmStatic
        fun logWithDefaults(logger: SdkLogger, level: Int, message: () -> Any?, defaultsMask: Int) {
            logDefault(logger, level, message, defaultsMask)
        }

        /** The compiled form of [SdkLogger.log] with default arguments, as [logDefault]. */
        @JvmStatic
        fun log(logger: SdkLogger, level: Int, message: () -> Any?, defaultsMask: Int) {
            logDefault(logger, level, message, defaultsMask)
        }

        /** Prints without an instance. */
        @JvmStatic
        @JvmName("printStatic")
        fun print(level: Int = 3, throwable: Throwable? = null, message: () -> Any? = { "" }) {
            write(TAG, level, throwable, message)
        }

        /** Prints without an instance. */
        @JvmStatic
        @JvmName("logStatic")
        fun log(level: Int, throwable: Throwable?, message: () -> Any?) {
            write(TAG, level, throwable, message)
        }

        /** Prints without an instance; [defaultsMask] as in [logDefault]. */
        @JvmStatic
        fun log(level: Int, defaultsMask: Int, message: () -> Any?) {
            printMessage(level, defaultsMask, message)
        }

        /** Prints a failure without an instance. */
        @JvmStatic
        @JvmName("logErrorStatic")
        fun logError(level: Int, throwable: Throwable?, message: () -> Any?) {
            write(TAG, level, throwable, message)
        }

        /** Prints without an instance; [defaultsMask] as in [logDefault]. */
        @JvmStatic
        fun printMessage(level: Int, defaultsMask: Int, message: () -> Any?) {
            write(TAG, if (defaultsMask and 1 != 0) 3 else level, null, message)
        }

        @JvmStatic
        fun printError(level: Int, throwable: Throwable?, message: () -> Any?) {
            write(TAG, level, throwable, message)
        }

        private fun write(tag: String, level: Int, throwable: Throwable?, message: () -> Any?) {
            if (level <= 0) return
            val text = message().toString()
            when (level) {
                1 -> Log.e(tag, text, throwable)
                2 -> Log.w(tag, text, throwable)
                3 -> Log.i(tag, text, throwable)
                else -> Log.d(tag, text, throwable)
            }
        }
    }
}
