/*
 * Waits two seconds, then shows the company-name bottom sheet on the dashboard with a confirm
 * action and logs the popup event.
 */
package app.dashboard

import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.delay
import profile.ui.CompanyNameBottomSheet

internal suspend fun CompanyNamePopupCoroutine(fragment: DashboardFragment) {
    // Cancelling the calling scope during this wait stops the sheet from ever showing.
    delay(2000L)
    val bottomSheet = CompanyNameBottomSheet()
    bottomSheet.onConfirm = DashboardAction(fragment, 6)
    bottomSheet.show(fragment.parentFragmentManager, "")
    CommonUtils.trackFragmentEvent(
        fragment,
        AnalyticsEvent.COMPANY_NAME_BS_POPUP,
        null
    )
}
