/*
 * One scroll listener class serves several screens and branches on kind. It resizes job cards,
 * logs candidate impressions, expands an app bar again after a scroll back, or collects cities.
 */
package app.dashboard

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.CandidateImpressionLogger
import app.dashboard3.LocalityFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.launch

/**
 * kind decides how target is cast: 0 BaseJobListFragment and 3 LocalityFragment handle state
 * changes only, 1 SolroBexFragment handles both callbacks, 2 U3.t_2 handles scrolls only.
 */
class JobListScrollListener(private val target: Any, private val kind: Int) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                val fragment = target as SolroBexFragment
                // Each scroll event cancels the previous impression job and launches a new one, so
                // only the latest logging run keeps going.
                fragment.impressionJob?.cancel()
                fragment.impressionJob = fragment.lifecycleScope.launch {
                    CandidateImpressionLogger(fragment).logImpressions()
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                val listFragment = target as BaseJobListFragment
                val layoutMgr = recyclerView.layoutManager as LinearLayoutManager
                val lastPos = layoutMgr.itemCount
                // Card resizing applies only to lists with more than one item, while onIdle below
                // runs on every idle state regardless.
                if (lastPos > 1) {
                    if (layoutMgr.findFirstVisibleItemPosition() > 0) {
                        BaseJobListFragment.handleScrollState(listFragment, newState)
                    } else if (layoutMgr.findLastVisibleItemPosition() < layoutMgr.itemCount) {
                        BaseJobListFragment.handleScrollState(listFragment, newState)
                    }
                }

                if (newState in arrayOf(RecyclerView.SCROLL_STATE_IDLE)) {
                    listFragment.onIdle()
                }
            }
            1 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val fragment = target as SolroBexFragment
                    // Despite its name, this holds the last visible position. Example:
                    // maxScrolledPosition 10 and last visible 5 gives 10 minus 5, which is 5 and
                    // at least 4. The app bar expands and the maximum resets, and the next check
                    // records 5 as the new maximum.
                    val firstItemIndex = fragment.layoutManager.findLastVisibleItemPosition()
                    val maxPosition = fragment.maxScrolledPosition
                    if (maxPosition != null && maxPosition - firstItemIndex >= 4) {
                        fragment.binding.appBarLayout.setExpanded(true, true)
                        fragment.maxScrolledPosition = null
                    }
                    if (firstItemIndex > (fragment.maxScrolledPosition ?: 0)) {
                        fragment.maxScrolledPosition = firstItemIndex
                    }
                    // Both calls run on every idle state, whether or not the app bar expanded.
                    fragment.startJobRefresh()
                    fragment.showVerifyInfoTooltip()
                }
            }
            3 -> {
                // Kind 3 reacts to every state change, not only idle.
                val fragment = target as LocalityFragment
                fragment.collectCities()
            }
        }
    }
}
