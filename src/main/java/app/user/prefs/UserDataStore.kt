package app.user.prefs

import app.database.RecruiterTypeConverters
import com.lanletra.recruiter.base.entities.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in user as stored under "user_object" (the JSON DashboardFragment and the login
 * flow keep in AppPrefs).
 */
object UserDataStore {
    private val converters = RecruiterTypeConverters()

    /**
     * The stored user, or null when none is stored or the JSON does not parse.
     */
    suspend fun getUser(): User? = withContext(Dispatchers.IO) {
        val json = AppPrefs.preferences.getString("user_object", null) ?: return@withContext null
        runCatching { converters.jsonToUser(json) }.getOrNull()
    }
}

/** The signed-in user stored under "user_object" ([UserDataStore]); null when none. */
suspend fun AppPrefs.getUser(): com.lanletra.recruiter.base.entities.User? = UserDataStore.getUser()
