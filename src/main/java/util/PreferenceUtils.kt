package util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.user.prefs.AppPrefs
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * SharedPreferences writes (apply) under the keys the callers give, and the small string helpers
 * the generated JSON adapters use for toString. The forms without a SharedPreferences write to
 * AppPrefs.preferences; the forms with a Context write to the app's "app_pref" file, the same one.
 */
object PreferenceUtils {

    /** A null value removes the key. Other values are stored by their type; anything else as text. */
    @JvmStatic
    fun putValue(preferences: SharedPreferences, key: String, value: Any?) {
        preferences.edit {
            when (value) {
                null -> remove(key)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }
    }

    @JvmStatic
    fun putValue(key: String, value: Any?) {
        putValue(AppPrefs.preferences, key, value)
    }

    @JvmStatic
    fun setValue(key: String, value: Any?) {
        putValue(AppPrefs.preferences, key, value)
    }

    @JvmStatic
    fun setPreference(key: String, value: Any?) {
        putValue(AppPrefs.preferences, key, value)
    }

    @JvmStatic
    fun set(preferences: SharedPreferences, key: String, value: Any?) {
        putValue(preferences, key, value)
    }

    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        putValue(preferences, key, value)
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        putValue(context.getSharedPreferences("app_pref", Context.MODE_PRIVATE), key, value)
    }

    @JvmStatic
    fun saveString(preferences: SharedPreferences, key: String, value: String?) {
        putValue(preferences, key, value)
    }

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        putValue(preferences, key, value)
    }

    @JvmStatic
    fun setBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        putValue(preferences, key, value)
    }

    @JvmStatic
    fun saveBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        putValue(preferences, key, value)
    }

    /** Sets a Firebase Analytics user property (on the app's context, from the default FirebaseApp). */
    @JvmStatic
    fun setUserProperty(name: String, value: String?) {
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).setUserProperty(name, value)
    }

    /** text in a builder of the given capacity, e.g. "GeneratedJsonAdapter(Filter)". */
    @JvmStatic
    fun buildString(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    @JvmStatic
    fun withCapacity(capacity: Int, text: String): String = buildString(capacity, text)

    @JvmStatic
    fun sizedString(capacity: Int, text: String): String = buildString(capacity, text)

    /** text, then label, then value, e.g. "Info" + "<br> Device: " + "x". */
    @JvmStatic
    fun labeled(text: String, label: String, value: String?): String = text + label + value
}
