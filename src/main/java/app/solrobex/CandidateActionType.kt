package app.solrobex

/** What the recruiter did on a candidate card; the card's listener gets it with the applicant. */
enum class CandidateActionType {
    CALL,
    MOVE_TO_DISCARDED,
    MOVE_TO_INTERVIEW,
    VIEW_RESUME,
    VIEW_EXPERIENCE,
    TAP_ON_DATABASE_TAG_ICON,
}
