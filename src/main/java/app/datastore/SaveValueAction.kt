/*
 * Writes one value into an open MutablePreferences, choosing a key builder by the runtime type of
 * the value. PreferenceStore.save calls it inside a DataStore edit and wraps any exception it
 * throws in MappingException.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.hiring.ui.ScreenComponents

class SaveValueAction(private val value: Any?, private val key: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        when (value) {
            is String -> {
                preferences[ScreenComponents.createStringKey(key)] = value
            }
            is Int -> {
                preferences[ScreenComponents.createLabelKey(key)] = value
            }
            is Long -> {
                preferences[ScreenComponents.createTagKey(key)] = value
            }
            is Float -> {
                preferences[ScreenComponents.createNamedKey(key)] = value
            }
            is Double -> {
                // Stored as Float under the Float key, so precision is lost: 0.1 reads back
                // through observe as 0.10000000149011612.
                preferences[ScreenComponents.createNamedKey(key)] = value.toFloat()
            }
            is Boolean -> {
                preferences[ScreenComponents.createBooleanKey(key)] = value
            }
            is Set<*> -> {
                // Ensure all elements are strings
                if (value.all { it is String }) {
                    // Every element was checked above, so the cast holds; an empty set also passes
                    // that check and is stored.
                    @Suppress("UNCHECKED_CAST")
                    preferences[ScreenComponents.createKeyName(key)] = value as Set<String>
                } else {
                    throw IllegalArgumentException("Only Set<String> is supported")
                }
            }
            // A null value is rejected rather than clearing the key; removal goes through
            // removeBackBoost.
            null -> {
                throw IllegalArgumentException("Value cannot be null")
            }
            else -> {
                throw IllegalArgumentException("Type not supported: ${value::class.java}")
            }
        }
    }
}
