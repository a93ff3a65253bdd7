package prefs

import android.content.SharedPreferences
import util.PreferenceUtils

/** Stores one boolean through PreferenceUtils, as `preferences.putBoolean(key, value)`. */
fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    PreferenceUtils.putBoolean(this, key, value)
}
