package app.postjob.ui

import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.User
import kotlinx.coroutines.CoroutineScope

/**
 * Returns what the data store holds for the recruiter. The scope is unused.
 */
class SuspendFetchCoroutine : suspend (CoroutineScope) -> User? {
  override suspend fun invoke(scope: CoroutineScope): User? {
    return RecruiterDataStore.getRecruiterDetails()
  }
}
