/*
 * Sealed base for recruiter screen routes: each singleton subclass supplies a display label, a
 * route string and an optional analytics event that defaults to null. The companion's fromRoute
 * turns a route string back into its singleton.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
sealed class RecruiterRoute(val label: String, val route: String, val event: AnalyticsEvent? = null) {

    companion object {
        /**
         * Compares the argument with each listed object's route, top to bottom, and the first
         * match wins. A null or unknown string returns null, as does any route left out of the
         * list, such as "rateUs" or "referUs".
         */
        fun fromRoute(route: String?): RecruiterRoute? {
            return when (route) {
                UserDashboard.route -> UserDashboard
                Jobs.route -> Jobs
                Team.route -> Team
                More.route -> More
                PostJob.route -> PostJob
                BuyCredit.route -> BuyCredit
                TransactionHistory.route -> TransactionHistory
                Candidate.route -> Candidate
                ContactSales.route -> ContactSales
                CompanyProfile.route -> CompanyProfile
                Profile.route -> Profile
                Settings.route -> Settings
                Gtm.route -> Gtm
                FAQ.route -> FAQ
                HelpCenter.route -> HelpCenter
                Logout.route -> Logout
                ConfirmCompanyName.route -> ConfirmCompanyName
                else -> null
            }
        }
    }
}
