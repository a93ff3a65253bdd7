package app.postjob.ui

import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.User
import kotlinx.coroutines.CoroutineScope

/**
 * Returns what the data store holds for the recruiter. The scope is unused.
 */
class SuspendFetchCoroutine : suspend (CoroutineScope) -> User? {
  constructor()

  /** The compiled-lambda form (kind 2, no captured scope) the fragments create. */
  constructor(kind: Int, scope: Any?)

  override suspend fun invoke(scope: CoroutineScope): User? {
    return RecruiterDataStore.getRecruiterDetails()
  }
}
