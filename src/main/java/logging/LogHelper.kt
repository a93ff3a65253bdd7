/*
 * Logs at error level under the tag LogHelper; null prints as "null".
 */
package logging

import android.util.Log

object LogHelper {
    @JvmStatic
    fun logError(message: String?) {
        Log.e("LogHelper", message.toString())
    }
}
