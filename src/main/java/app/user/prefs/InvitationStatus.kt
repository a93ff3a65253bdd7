package app.user.prefs

/**
 * The status a recruiter gives an applicant; the constant's name is what the status calls send.
 */
enum class InvitationStatus {
    INVITED,
    SHORTLISTED,
    CALLED,
    MESSAGED,
    HIRED,
    REJECTED,
    OTHER,
}
