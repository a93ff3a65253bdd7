/*
 * Sends the dashboard to the first matching flow for a user: team join, then the GTM retry screen,
 * then an enterprise status check when the onboarding document popup is flagged. The first two
 * finish the dashboard, and a null user does nothing.
 */
package app.dashboard3

import app.common.UiUtils
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.DashboardActivity

internal suspend fun DashboardActivity.routeUser(user: User?) {
    if (user == null) return
    val has = PremiumComposables.hasTeamId(user)
    val canRetry = PremiumComposables.canRetryRecruiterRequest(user)
    val showPopup = user.showOnboardingTeamsDocumentPopup == true
    when {
        has -> {
            PremiumComposables.openTeamJoinUi(this)
            finish()
        }
        canRetry -> {
            PremiumComposables.openGtmUi(this)
            finish()
        }
        showPopup -> {
            val gst = user.company?.documentNo ?: return
            UiUtils.observeLiveData(this, profileVM.getEnterpriseStatus(documentNo = gst), DashboardActionHandler(this, 11))
        }
    }
}
