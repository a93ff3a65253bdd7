package handlers

import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * A candidate card's click on the applicants screen; [kind] picks it. Kind 4: unlock the
 * candidate for the screen's job.
 */
class CandidateClickHandler(private val fragment: SolroBexFragment, private val kind: Int) : (Int, Any?) -> Unit {
    override fun invoke(position: Int, applicant: Any?) {
        when (kind) {
            4 -> fragment.unlockCandidate(position, fragment.job.jobId.toString(), applicant as Applicant)
        }
    }
}
