/*
 * Singleton "home" route, labelled Home, carrying the HOME_CLICKED analytics event.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object UserDashboard : RecruiterRoute(label = "Home", route = "home", event = AnalyticsEvent.HOME_CLICKED)
