/*
 * Serializable Buy Credit route object, tagged with the credits-clicked analytics event.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object BuyCredit: RecruiterRoute(
    label = "Buy Credit",
    route = "buyCredits",
    event = AnalyticsEvent.CREDITS_CLICKED
)
