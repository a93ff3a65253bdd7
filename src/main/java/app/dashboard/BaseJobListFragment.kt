/*
 * Sets card size from list scrolling. scrollListener passes each state change to
 * handleScrollState. While the list drags or settles, it sends SmallCard through onAction. Once
 * the list stops, it launches a job that sends FullCard after a delay. Subclasses supply the list
 * size and title.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.config.CardState
import app.dispatch2.UnaryLambda
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseJobListFragment : Fragment() {

    var dashboardFragment: DashboardFragment? = null
    var pendingJob: Job? = null

    var onAction: (CardState) -> Any? = UnaryLambda(3)

    companion object {

        // While scrolling the cards shrink; once scrolling stops they expand again after a short delay
        fun handleScrollState(listFragment: BaseJobListFragment, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                listFragment.onAction.invoke(
                    CardState.SmallCard,
                )
            } else {
                // The earlier restore is cancelled first, so repeated stops restart the delay
                // instead of stacking several FullCard calls.
                listFragment.pendingJob?.cancel()
                listFragment.pendingJob = listFragment.lifecycleScope.launch {
                    FullCardDelayAction(listFragment)
                }
            }
        }
    }
    open fun onIdle(){

    }

    val scrollListener: RecyclerView.OnScrollListener = JobListScrollListener(this,0)

    abstract fun getListSize(): Int

    abstract fun getListTitle(): String
}
