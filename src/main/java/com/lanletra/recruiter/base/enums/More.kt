/*
 * Serializable RecruiterRoute singleton, passing AnalyticsEvent.MORE_CLICKED along with two
 * strings.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object More : RecruiterRoute("More", "more", AnalyticsEvent.MORE_CLICKED)
