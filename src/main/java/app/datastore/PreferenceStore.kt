package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.hiring.ui.ScreenComponents
import checks.isStringValue
import errors.MappingException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlin.properties.ReadOnlyProperty

class PreferenceStore(val context: Context) {
    companion object {
        val holder = DataStoreHolder()

        /**
         * A unique instance.
         */
        @Volatile
        var instance: PreferenceStore? = null

        /**
         * DataStore allows one active instance per file name in a process, so the delegate lives
         * once in the companion object.
         */
        val dataStore: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(
            name = "lanletra_data_preferences"
        )

    }

    suspend fun <T> save(key: String, value: T) {
        try {
            // edit applies the change as one atomic transaction; if the action throws, nothing is
            // written.
            holder.getDataStore(context).edit { preferences: MutablePreferences ->
                SaveValueAction(value, key).invoke(preferences)
            }
        } catch (e: Exception) {
            // Unsupported types and null values from SaveValueAction also end up here, wrapped
            // with the key.
            throw MappingException("Failed to save value for key: $key", e)
        }
    }

    /**
     * Builds a flow over the stored preferences for [key].
     */
    fun <T> observe(type: T, key: String): Flow<T> {
        // Each emission of the store maps to the value under key, looked up by the type of the
        // default, or to type when it is absent.
        @Suppress("UNCHECKED_CAST")
        return holder.getDataStore(context).data.map { preferences ->
            try {
                when (type) {
                    is String -> preferences[stringPreferencesKey(key)] ?: type
                    is Int -> preferences[intPreferencesKey(key)] ?: type
                    is Long -> preferences[longPreferencesKey(key)] ?: type
                    is Float -> preferences[floatPreferencesKey(key)] ?: type
                    is Double -> preferences[floatPreferencesKey(key)]?.toDouble() ?: type
                    is Boolean -> preferences[booleanPreferencesKey(key)] ?: type
                    is Set<*> -> if (type.all { it is String }) {
                        preferences[stringSetPreferencesKey(key)] ?: type
                    } else {
                        type
                    }
                    else -> type
                }
            } catch (e: Exception) {
                // Any failure during lookup is rethrown as MappingException carrying the key
                // name.
                throw MappingException("Error mapping value for key: $key", e)
            } as T
        }
    }


    /**
     * Builds a flow over the object stored as JSON under [key], decoded with [serializer]; it
     * emits null while nothing is stored.
     */
    fun <T> observe(serializer: KSerializer<T>, key: String): Flow<T?> {
        return holder.getDataStore(context).data.map { preferences ->
            preferences[ScreenComponents.createStringKey(key)]?.let { Json.decodeFromString(serializer, it) }
        }
    }

    /**
     * Rewrites the object stored as JSON under [key]: [transform] gets the stored object (null
     * when none) and its answer is stored in its place; a null answer removes the key.
     */
    suspend fun <T> edit(key: String, serializer: KSerializer<T>, transform: (T?) -> T?) {
        try {
            holder.getDataStore(context).edit { preferences: MutablePreferences ->
                val prefKey = ScreenComponents.createStringKey(key)
                val old = preferences[prefKey]?.let { Json.decodeFromString(serializer, it) }
                val new = transform(old)
                if (new == null) preferences.remove(prefKey)
                else preferences[prefKey] = Json.encodeToString(serializer, new)
            }
        } catch (e: Exception) {
            throw MappingException("Failed to edit value for key: $key", e)
        }
    }

    /**
     * Reads the value stored under [key], or returns [defaultValue].
     */
    suspend fun readValue(key: String, defaultValue: String?): Any? {
        try {
            // Takes one snapshot of the data; it is null if the flow completes without emitting.
            val isString: Preferences? = holder.getDataStore(context).data.firstOrNull()
            if (isString == null) return defaultValue

            if (isStringValue(defaultValue)) {
                val stored = isString[ScreenComponents.createStringKey(key)]
                if (stored != null) return stored
            } else {
                val fallback: Any? = defaultValue
                if (fallback is Set<*>) {
                    if (!fallback.all { it is String }) return defaultValue
                    return isString[ScreenComponents.createKeyName(key)] ?: fallback
                }
                if (defaultValue == null) throw IllegalArgumentException("Default value cannot be null")
            }
            return defaultValue
        } catch (e: Exception) {
           // Everything thrown in the try, including the null-default check, surfaces as
           // MappingException.
           throw MappingException("Failed to read value for key: $key", e)
       }
   }

    suspend fun removeBackBoost(key: String) {
        try {
            holder.getDataStore(context).edit { preferences: MutablePreferences ->
                preferences.remove(ScreenComponents.createStringKey(key))
            }
        } catch (e: Exception) {
            throw MappingException("Failed to remove key: $key", e)
        }
    }

    /** Removes the value stored under [key] (the signed-in user's details before a refetch). */
    suspend fun deletePreviousUserData(key: String) = removeBackBoost(key)
}
