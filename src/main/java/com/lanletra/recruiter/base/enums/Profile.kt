/*
 * Singleton "profile" route, labelled Profile, carrying the PROFILE_CLICKED analytics event.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object Profile : RecruiterRoute(label = "Profile", route = "profile", event = AnalyticsEvent.PROFILE_CLICKED)
