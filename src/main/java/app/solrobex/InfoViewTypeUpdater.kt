/*
 * After five seconds, and only if the fragment is still resumed and has not saved its state, this
 * rebinds the adapter's pending item, releases the media player and switches the applicant's row
 * to the info view type.
 */
package app.solrobex

import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.delay

class InfoViewTypeUpdater(private val fragment: SolroBexFragment, private val applicant: Applicant, private val position: Int) {

    suspend fun update() {
        delay(5000)
        if (fragment.isResumed && !fragment.isStateSaved) {
            (fragment.rmAdapter.mediaPlayerHelper.adapter as CandidateListAdapter).rebindPendingItem()
            fragment.rmAdapter.mediaPlayerHelper.release()
            applicant.viewType = ViewType.INFO.ordinal
            fragment.rmAdapter.notifyItemChanged(position)
        }
    }
}
