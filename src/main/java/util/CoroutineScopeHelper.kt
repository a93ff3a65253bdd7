package util

import com.moengage.core.internal.logger.Logger

/**
 * The MoEngage SDK logger's print calls under the names the copied SDK code uses: [log] is the
 * compiled print with default arguments (level, mask of defaulted arguments, message) and
 * [logError] the print with a throwable. Both hand on to the SDK's [Logger].
 */
object CoroutineScopeHelper {

    @JvmStatic
    fun log(logLevel: Int, defaultsMask: Int, message: () -> String) {
        Logger.print(logLevel, defaultsMask, message)
    }

    @JvmStatic
    fun logError(logLevel: Int, throwable: Throwable, message: () -> String) {
        Logger.print(logLevel, throwable, message)
    }
}
