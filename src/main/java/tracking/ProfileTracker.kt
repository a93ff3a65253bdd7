package tracking

import android.content.Context

/**
 * Sends user-profile attributes (e.g. "JHR Last Seen App" when the app goes to the background) to
 * the engagement SDK's user profile. That SDK (MoEngage) is not served by the registry and its
 * stand-in in stubs/ keeps no profile, so nothing is sent.
 */
object ProfileTracker {
    @JvmStatic
    fun updateProfile(context: Context, attributes: Map<String, Any>) {
    }
}
