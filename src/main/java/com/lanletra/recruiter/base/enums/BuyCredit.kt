package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

/**
 * Passes a click event name; routes like Candidate leave it out.
 */
@Serializable
object BuyCredit: RecruiterRoute(
    navTitle = "Buy Credit",
    route = "buyCredits",
    clickEventName = AnalyticsEvent.CREDITS_CLICKED
)
