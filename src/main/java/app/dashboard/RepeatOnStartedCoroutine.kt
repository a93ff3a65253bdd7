/*
 * Collects the flow each time the view lifecycle reaches STARTED and passes every emission to
 * underReviewRefresh; collection is cancelled when the lifecycle drops below STARTED.
 */
package app.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun UnderReviewFragment.repeatOnStarted(
    repeatFlow: Flow<*>,
    target: UnderReviewFragment,
) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        repeatFlow.collect { target.underReviewRefresh(it) }
    }
}
