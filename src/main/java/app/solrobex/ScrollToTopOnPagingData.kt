package app.solrobex

import androidx.paging.PagingData
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * Submits the paging data (or an empty page) and scrolls to the top when filters are set.
 */
suspend fun scrollToTopOnPagingData(fragment: SolroBexFragment, data: PagingData<Any>?) {
    // A null page is submitted as an empty one, so the adapter is cleared rather than left holding
    // the previous items.
    @Suppress("UNCHECKED_CAST")
    fragment.rmAdapter.submitData(fragment.lifecycle, (data ?: PagingData.empty()) as PagingData<Applicant>)
    // The list is reset only when filter ids are set.
    if (fragment.filterIds.length > 0) {
        fragment.binding.rvRecyclerView.scrollToPosition(0)
    }
}
