package app.applicant.feedback

/**
 * Sub-tabs of a job's applicants; the constant names equal the server's sub-tab ids.
 */
enum class SubTabType {
    ALL,
    DIRECT_APPLIES,
    DATABASE_MATCHES,
}
