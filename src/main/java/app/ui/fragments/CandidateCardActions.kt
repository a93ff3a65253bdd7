package app.ui.fragments

import app.solrobex.CandidateActionType
import app.solrobex.SolroBexCallback
import com.lanletra.recruiter.data.entities.responsemanager.Applicant

/**
 * Hands a candidate card's action to the screen's listener (SolroBexCallback kind 10, the
 * under-review card actions): viewing the resume, the experience or the database tag opens the
 * candidate; call, invite and remove wait for verification.
 */
fun SolroBexCallback.onAction(applicant: Applicant, action: CandidateActionType) {
    invoke(
        when (action) {
            CandidateActionType.VIEW_RESUME -> CandidateCallAction.OnResume
            CandidateActionType.VIEW_EXPERIENCE -> CandidateCallAction.OnExperience
            CandidateActionType.TAP_ON_DATABASE_TAG_ICON -> CandidateCallAction.OnProfile
            CandidateActionType.CALL,
            CandidateActionType.MOVE_TO_INTERVIEW,
            CandidateActionType.MOVE_TO_DISCARDED -> CandidateCallAction.OnCallInviteRemove
        }
    )
}
