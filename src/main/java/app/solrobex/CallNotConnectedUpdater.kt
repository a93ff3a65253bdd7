/*
 * After five seconds, and only if the fragment is still resumed and has not saved its state, this
 * rebinds the adapter's pending item and releases the media player. It then turns the applicant's
 * row into an info row saying the call did not connect.
 */
package app.solrobex

import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.delay

class CallNotConnectedUpdater(private val fragment: SolroBexFragment, private val applicant: Applicant, private val position: Int) {

    suspend fun update() {
        delay(5000)
        if (fragment.isResumed && !fragment.isStateSaved) {
            (fragment.rmAdapter.mediaPlayerHelper.adapter as CandidateListAdapter).rebindPendingItem()
            fragment.rmAdapter.mediaPlayerHelper.release()
            applicant.infoText = "Call didn’t connect"
            applicant.viewType = ViewType.INFO.ordinal
            fragment.rmAdapter.notifyItemChanged(position)

        }
    }
}
