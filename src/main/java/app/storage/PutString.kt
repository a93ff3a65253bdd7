package app.storage

import app.user.prefs.AppPrefs
import util.PreferenceUtils

/** Stores [value] under [key] in the app's preferences. */
fun putString(key: String, value: String?) {
    PreferenceUtils.putString(AppPrefs.preferences, key, value)
}
