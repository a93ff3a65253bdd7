package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

/**
 * Logs the company profile event, although the route confirms the name.
 */
@Serializable
object ConfirmCompanyName:
    RecruiterRoute(
        navTitle = "Confirm Company Name",
        route = "confirmCompanyName",
        clickEventName = AnalyticsEvent.COMPANY_PROFILE_CLICKED
    )
