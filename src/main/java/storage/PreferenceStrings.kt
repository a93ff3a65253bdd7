package storage

import android.content.SharedPreferences
import util.PreferenceUtils

/** Writes one string preference (a null value removes it), as PreferenceUtils.putString does. */
fun putString(preferences: SharedPreferences, key: String, value: String?) {
    PreferenceUtils.putString(preferences, key, value)
}
