package storage

import android.content.SharedPreferences
import androidx.core.content.edit

/** Writes one boolean through SharedPreferences.Editor and applies it. */
fun SharedPreferences.saveBoolean(key: String, value: Boolean) {
    edit { putBoolean(key, value) }
}
