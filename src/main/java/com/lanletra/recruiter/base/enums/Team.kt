/*
 * Singleton "team" route, labelled Team, carrying the TEAM_CLICKED analytics event.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object Team : RecruiterRoute(label = "Team", route = "team", event = AnalyticsEvent.TEAM_CLICKED)
