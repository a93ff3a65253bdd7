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

    /** Opens the team-joining screen as a new task, as the splash does. */
    @JvmStatic
    fun openTeamJoinUi(activity: Activity) {
        activity.startActivity(Intent(activity, OneTimeUisActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("SHOW_TEAM_JOIN", true))
    }

    /** Opens the GTM screen as a new task, as the splash does. */
    @JvmStatic
    fun openGtmUi(activity: Activity) {
        activity.startActivity(Intent(activity, OneTimeUisActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("SHOW_GTM", true))
    }
}
