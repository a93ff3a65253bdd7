/*
 * Collects paging emissions, keeping only the newest: each value is handed to
 * BoostCollectContinuation, and collectLatest cancels any earlier submission still running.
 */
package app.dashboard


import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ActiveJobsCollectContinuation(
    private val flow: Flow<PagingData<Any>?>,
    private val owner: UnderReviewFragment
) {
    suspend operator fun invoke() {
        flow.collectLatest { value -> BoostCollectContinuation(value, owner)() }
    }
}
