/*
 * Hands callers one private preferences file under a fixed name, whatever Context they pass.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The preferences Firebase Messaging keeps its proxy-notification state in. */
object ProxyNotificationPrefs {
    private const val PREFERENCES_NAME = "com.google.firebase.messaging"

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences {
        // Falls back to the given context when applicationContext is null.
        val appContext = context.applicationContext ?: context
        return appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }
}
