/*
 * Serializable RecruiterRoute singleton passing two strings plus
 * AnalyticsEvent.HELP_CENTRE_CLICKED to its parent.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object HelpCenter : RecruiterRoute("Help Center", "helpCenter", AnalyticsEvent.HELP_CENTRE_CLICKED)
