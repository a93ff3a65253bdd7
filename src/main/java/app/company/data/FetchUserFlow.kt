/*
 * Removes the basic user through the API, clears team membership in any stored recruiter details,
 * then emits one Success holding the response data, or one ErrorResult, to the collector.
 */
package app.company.data

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.entities.User
import kotlinx.coroutines.flow.FlowCollector
import app.datastore.RecruiterDataStore as UserStore

class FetchUserFlow(private val repository: RecruiterDataSources) {
  suspend fun collect(collector: FlowCollector<Any>) {
    val result: Any = try {
      val data = repository.api.removeBasicUser().data
      val userDetail = UserStore.getRecruiterDetails()
      if (userDetail != null) {
        UserStore.saveRecruiterDetails(userDetail.copy(partOfTeams = null))
      }
      Success(data)
    } catch (t: Exception) {
      ErrorResult(t)
    }
    collector.emit(result)
  }
}
