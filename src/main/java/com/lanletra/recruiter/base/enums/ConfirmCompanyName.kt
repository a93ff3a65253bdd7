/*
 * Serializable Confirm Company Name route object, whose analytics event is the
 * company-profile-clicked one.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object ConfirmCompanyName:
    RecruiterRoute(
        label = "Confirm Company Name",
        route = "confirmCompanyName",
        event = AnalyticsEvent.COMPANY_PROFILE_CLICKED
    )
