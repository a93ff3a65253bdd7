package session

import android.content.Context
import garbeto.getHardwareId

/** The device id the app sends with its session and attribution calls. */
object SessionInfo {
    @JvmStatic
    fun fromContext(context: Context): String = context.getHardwareId()
}
