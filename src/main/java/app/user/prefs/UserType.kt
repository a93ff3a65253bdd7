package app.user.prefs

/** Whom a recruiter hires for, as chosen on the contact details page; sent by name as userType. */
enum class UserType {
    COMPANY,
    CONSULTANT,
    BOTH
}
