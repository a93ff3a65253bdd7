package app.logging

import android.util.Log

/**
 * Shared log: level 0 is an error, 1 a warning, 2 info, 3 debug, anything else verbose. The
 * message is built only when it is written.
 */
object Logger2 {
    private const val TAG = "LanleTra"

    @JvmStatic
    @JvmOverloads
    fun print(logLevel: Int, throwable: Throwable? = null, message: () -> String) {
        val text = message()
        when (logLevel) {
            0 -> Log.e(TAG, text, throwable)
            1 -> Log.w(TAG, text, throwable)
            2 -> Log.i(TAG, text, throwable)
            3 -> Log.d(TAG, text, throwable)
            else -> Log.v(TAG, text, throwable)
        }
    }
}
