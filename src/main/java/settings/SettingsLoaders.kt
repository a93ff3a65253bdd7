package settings

import app.user.prefs.AppPrefs
import app.user.prefs.UserDataStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads the signed-in recruiter's mobile number ("phone" in AppPrefs; "" when none is saved). */
class LoadMobileNumber(@Suppress("unused") private val arity: Int, @Suppress("unused") private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = AppPrefs.preferences.getString("phone", "") ?: ""
}

/** Reads the signed-in recruiter's role in the company (BASIC, RECRUITER or ADMIN; "" when unknown). */
class LoadUserRole(@Suppress("unused") private val arity: Int, @Suppress("unused") private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = UserDataStore.getUser()?.role ?: ""
}
