/*
 * Hands out one shared PreferenceStore and the preferences DataStore bound to a Context.
 * getInstance checks PreferenceStore.instance, locks on this holder, then checks again before
 * creating it.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class DataStoreHolder {
    /**
     * Without the rename, this getter and getDataStore(Context) would share one JVM signature.
     */
    @get:JvmName("dataStoreDelegate")
    private val Context.dataStore: DataStore<Preferences> by PreferenceStore.dataStore

    fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

    fun getInstance(context: Context): PreferenceStore {
        return PreferenceStore.instance ?: synchronized(this) {
            PreferenceStore.instance ?: PreferenceStore(context.applicationContext).also {
                PreferenceStore.instance = it
            }
        }
    }

    companion object {
        /** The app's one store, through the holder PreferenceStore keeps. */
        fun getInstance(context: Context): PreferenceStore = PreferenceStore.holder.getInstance(context)
    }
}
