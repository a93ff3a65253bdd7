package app.solrobex

import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * Scrolls the candidate list to the top.
 */
suspend fun scrollToTopCoroutine(fragment: SolroBexFragment) {
    // This only touches the view, so it must run on the main thread.
    fragment.binding.rvRecyclerView.scrollToPosition(0)
}
