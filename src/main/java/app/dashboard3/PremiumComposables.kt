package app.dashboard3

import com.lanletra.recruiter.base.entities.User

/**
 * Helpers the start and the dashboard route users with (the composables other screens call under
 * this name live with their screens' parts).
 */
object PremiumComposables {
    /** The user was invited into a team: their recent recruiter request carries a team-joining id. */
    @JvmStatic
    fun hasTeamId(user: User): Boolean =
        user.recentRecruiterRequest?.teamIdDetails?.encryptedData != null

    /**
     * The user's recent recruiter request was rejected and the rejection has not been shown yet,
     * so they may send it again (the GTM screen).
     */
    @JvmStatic
    fun canRetryRecruiterRequest(user: User): Boolean {
        val request = user.recentRecruiterRequest ?: return false
        return request.status.equals("REJECTED", ignoreCase = true) && (request.rejectionRequestShown ?: 0) == 0
    }
}
