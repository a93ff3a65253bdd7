package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

/**
 * One of the routes that passes a click event name.
 */
@Serializable
object Database:
    RecruiterRoute(navTitle = "Database", route = "database", clickEventName = AnalyticsEvent.DATABASE_CLICKED)
