package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

/** Stores one string (apply); a null value removes the key. */
fun SharedPreferences.putString(key: String, value: String?) {
    edit { putString(key, value) }
}
