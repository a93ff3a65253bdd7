package app.ui.fragments

import app.solrobex.CandidateActionType
import app.solrobex.SolroBexCallback
import com.lanletra.recruiter.data.entities.responsemanager.Applicant

/**
 * Hands a candidate card's action to the screen's listener: the applicant and what the recruiter
 * did on its card (call, resume, experience...), as one pair.
 */
fun SolroBexCallback.onAction(applicant: Applicant, action: CandidateActionType) {
    invoke(applicant to action)
}
