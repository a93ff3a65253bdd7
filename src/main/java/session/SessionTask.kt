package session

import app.datastore.RecruiterDataStore
import kotlinx.coroutines.CoroutineScope

/**
 * Session look-ups run as a coroutine block (runBlocking / launch); [kind] 2 loads the logged-in
 * recruiter from the data store (null when nobody is logged in). [arg] is not read by kind 2.
 */
class SessionTask(val kind: Int, val arg: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = RecruiterDataStore.getRecruiterDetails()
}
