package storage

import android.content.SharedPreferences
import util.PreferenceUtils

/** Stores one value under [key] in [preferences] (apply), by its type. */
fun savePreference(preferences: SharedPreferences, key: String, value: Any?) {
    PreferenceUtils.putValue(preferences, key, value)
}
