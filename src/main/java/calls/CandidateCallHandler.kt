package calls

import app.ui.ActionDispatcher
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * A candidate card's call click on the applicants screen: gets the card's position and applicant
 * and has the screen fetch the number and call ([ActionDispatcher.fetchApplicantPhone]).
 */
class CandidateCallHandler(private val fragment: SolroBexFragment) : (Int, Any?) -> Unit {
    override fun invoke(position: Int, applicant: Any?) {
        ActionDispatcher(fragment).fetchApplicantPhone(position, applicant as Applicant)
    }
}
