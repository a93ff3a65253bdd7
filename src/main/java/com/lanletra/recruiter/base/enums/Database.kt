/*
 * Serializable Database route object, tagged with the database-clicked analytics event.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object Database:
    RecruiterRoute(label = "Database", route = "database", event = AnalyticsEvent.DATABASE_CLICKED)
