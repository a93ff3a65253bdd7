package unnamed

import app.user.prefs.AppPrefs

/** A string kept in the app's preferences (the old phone screen's "login_method"). */
object Analytics {
    @JvmStatic
    fun logEvent(prefs: AppPrefs, editor: String, key: String, value: String) {
        prefs.preferences.edit().putString(key, value).apply()
    }
}
