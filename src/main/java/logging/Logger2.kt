package logging

import com.moengage.core.internal.logger.Logger

/**
 * The MoEngage SDK logger's static side (its Logger.Companion) as the SDK code copied into the
 * tree calls it. Each call hands on to the SDK's [Logger]; nothing is logged here.
 */
object Logger2 {

    /** The companion instance the compiled SDK code fetches before it logs. */
    @JvmStatic
    val defaultDispatcher: Logger2
        get() = this

    /** Level 1 is an error; the default level is 3 (debug). */
    @JvmStatic
    @JvmOverloads
    fun print(logLevel: Int = 3, throwable: Throwable? = null, message: () -> String) {
        if (throwable != null) {
            Logger.print(logLevel, throwable, message)
        } else {
            Logger.print(logLevel, 2, message)
        }
    }
}
