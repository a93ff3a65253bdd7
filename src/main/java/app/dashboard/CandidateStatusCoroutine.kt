package app.dashboard

import androidx.paging.PagingData
import app.callbacks.CategoryFlow
import com.lanletra.recruiter.base.entities.dashboard.Job
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that hands a new page set of live jobs to the active-jobs list (DashboardCallback
 * kind 3); it suspends until the list has taken the data.
 */
@Suppress("UNCHECKED_CAST")
fun CandidateStatusCoroutine(
    data: CategoryFlow,
    fragment: ActiveJobsFragment,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    fragment.getAdapter().submitData(data as PagingData<Job>)
}
