package com.lanletra.recruiter.utils

import app.premium.DashboardAction
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity

/** The app's home screen, the activity that hosts LinkTextView's screens: the dashboard. */
typealias HomeActivity = DashboardActivity

/** The home screen's navigation for a contact-details request. */
val HomeActivity.navigator: HomeNavigator
    get() = HomeNavigator(this)

/** Navigation LinkTextView asks of the home screen, handed on to the dashboard activity's own. */
class HomeNavigator(private val activity: HomeActivity) {

    /** A BASIC user first sees the payment plans; [destinationId] is where the request leads. */
    fun startPaymentDialog(destinationId: Int, request: ClientRequest) {
        activity.showPaymentPlan(DashboardAction.NOTHING)
    }

    /** An ADMIN user goes straight to the phone-stats page. */
    fun navigateToPhoneStats(request: ClientRequest) {
        activity.navigateTo(R.id.dest_phone_stats)
    }
}
