package app.dashboard3

import android.app.Activity
import android.content.Intent
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.OneTimeUisActivity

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

    /** Opens the one-time screens on the GTM step (a new task; the caller finishes itself). */
    @JvmStatic
    fun openGtmUi(activity: Activity) {
        openOneTimeUi(activity, "SHOW_GTM")
    }

    /** Opens the one-time screens on the team-joining step (a new task; the caller finishes itself). */
    @JvmStatic
    fun openTeamJoinUi(activity: Activity) {
        openOneTimeUi(activity, "SHOW_TEAM_JOIN")
    }

    private fun openOneTimeUi(activity: Activity, step: String) {
        activity.startActivity(
            Intent(activity, OneTimeUisActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(step, true),
        )
    }
}
