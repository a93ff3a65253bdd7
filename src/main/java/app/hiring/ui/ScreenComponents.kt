package app.hiring.ui

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Holder the datastore and the network setup call: DataStore preference keys by value type
 * (DataStore's PreferencesKeys) and the build flag.
 */
object ScreenComponents {
    @JvmStatic
    fun createStringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)

    @JvmStatic
    fun createLabelKey(name: String): Preferences.Key<Int> = intPreferencesKey(name)

    @JvmStatic
    fun createTagKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)

    @JvmStatic
    fun createNamedKey(name: String): Preferences.Key<Float> = floatPreferencesKey(name)

    @JvmStatic
    fun createBooleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

    @JvmStatic
    fun createKeyName(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)

    /** The app is the production (release) build; debug-only request logging stays off. */
    @JvmStatic
    fun isProductionBuild(): Boolean = true
}
