package app.ui.fragments

/**
 * What the recruiter tapped on a candidate card of an under-review job. The screen's handler
 * (SolroBexCallback kind 10) branches on the ordinal: the first three open the candidate (resume,
 * experience, profile), OnCallInviteRemove stands for call, invite and remove (all wait for
 * verification), OnVerify opens the email verification.
 */
enum class CandidateCallAction {
    OnResume,
    OnExperience,
    OnProfile,
    OnCallInviteRemove,
    OnVerify,
}

/** The card actions under the name the card's click forwarder sends them by. */
typealias ApplicantAction = CandidateCallAction
