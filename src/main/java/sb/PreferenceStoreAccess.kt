package sb

import app.datastore.PreferenceStore
import app.datastore.RecruiterDataStore
import kotlinx.coroutines.flow.Flow

/**
 * The app's preference store as the compiled-form code reaches it: [b] is the store the
 * Application assigned (null before that), read through [Reads].
 */
@Suppress("ClassName")
object PreferenceStoreAccess {
    @JvmStatic
    val b: Reads?
        get() = if (isAssigned()) Reads(RecruiterDataStore.dataStoreManager) else null

    private fun isAssigned(): Boolean = try {
        RecruiterDataStore.dataStoreManager
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    /** The reads the screens make: [b] observes a stored value, [default] while none is stored. */
    class Reads(private val store: PreferenceStore) {
        fun <T> b(default: T, key: String): Flow<T> = store.observe(default, key)
    }
}
