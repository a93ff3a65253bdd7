/*
 * Carries the values one profile header shows for a user, plus the callbacks for tapping credits
 * and jobs; items is only another name for hiringFor.
 */
package app.company.profile

data class ProfileHeaderData(
    val isCreditBetaUser: Boolean,
    val avatarUrl: String?,
    val name: String,
    val isAdmin: Boolean,
    val isSubUser: Boolean,
    val isRecruiter: Boolean,
    val phone: String,
    val email: String,
    val designation: String,
    val joinedDate: String,
    val hiringFor: List<String>,
    val totalCredits: String,
    val liveJobs: String,
    val isEmailVerified: Boolean,
    val credits: Int,
    val onClickCredits: () -> Unit,
    val onClickJobs: () -> Unit
) {
    /** The chips the header lists: the roles the recruiter is hiring for. */
    val items: List<String> get() = hiringFor
}
